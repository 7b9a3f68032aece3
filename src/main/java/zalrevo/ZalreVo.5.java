package zalrevo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import javax.swing.JApplet;
import javax.swing.JPanel;

public class ZalreVo extends JApplet {

    static class Panel_mypaint extends JPanel {

        private final ZalreVo owner;

        Panel_mypaint(ZalreVo owner) {
            this.owner = owner;
        }
    }

    /**
     * Pixel offset of the origin from the centre of the plot rectangle. x0 moves it right and y0
     * moves it up.
     */
    int x0;
    int y0;
    /**
     * Parameters of the quadratic function used by znachF and shagT.
     */
    public int a, b, d, e;
    public int Cx, Cy;
    int xGraph;
    int yGraph;
    int aGraph;
    int bGraph;

    //возврат одной из производных, умноженной на -1
    public double napr1(double xx1, double xx2) {
        return (Round(-1 * this.grad1(xx1, xx2)));
    }

    public double napr2(double xx1, double xx2) {
        return (Round(-1 * this.grad2(xx1, xx2)));
    }

    //возврат нормы вектора градиента
    public double normaGrad(double xx1, double xx2) {
        return (Round(Math.sqrt(this.grad1(xx1, xx2) * this.grad1(xx1, xx2) + this.grad2(xx1, xx2) * this.grad2(xx1, xx2))));
    }

    //возврат расстояния между точками (xx11, xx12) и (xx21, xx22)
    public double normaTchk(double xx11, double xx12, double xx21, double xx22) {
        // Euclidean distance, for example (0,0) to (3,4) gives 5.
        return (Round(Math.sqrt((xx21 - xx11) * (xx21 - xx11) + (xx22 - xx12) * (xx22 - xx12))));
    }

    //отрисовка осей абсцисс и ординат в поле изображения
    public void oXoYm(Graphics g, int m) {
        //рассчет положения начала координат в зависимости от положения изображения графика в поле рисования
        int xx = xGraph + (aGraph / 2);
        int yy = yGraph + (bGraph / 2);

        xx = xx + x0;
        // Screen y grows downward, so a positive y0 raises the origin.
        yy = yy - y0;

        int i;
        g.setColor(Color.black);

        Stringer.fonts[0] = new Font("SansSerif", 0, 11);
        Stringer.fonts[1] = new Font("SansSerif", 0, 7);
        Stringer.fonts[2] = new Font("SansSerif", 0, 7);

        // The axis is drawn only when the origin line lies strictly inside the plot rectangle.
        if (yy > yGraph && yy < yGraph + bGraph) {
            //Ox
            g.drawLine(xGraph + 1, yy, xGraph + aGraph - 1, yy);
            g.drawLine(xGraph + aGraph - 12, yy - 3, xGraph + aGraph - 1, yy);
            g.drawLine(xGraph + aGraph - 12, yy + 3, xGraph + aGraph - 1, yy);

            Stringer.drawString("x_{ 1}", xGraph + aGraph - 13, yy - 9);

            //вправо от нуля
            i = 0;
            // Ticks stop 14 pixels short of the edge to leave room for the arrowhead.
            for (int x = xx; x < xGraph + aGraph - 14; x += m) {
                if (x > xGraph && x < xGraph + aGraph) {         //отметка шкалы

                    g.setFont(new Font("SansSerif", 1, 11));

                    g.drawLine(x, yy - 2, x, yy + 2);

                    g.setFont(new Font("SansSerif", 0, 11));

                    // Two-digit labels are shifted further left so they stay centred under the
                    // tick.
                    if (x != xx && i < 10) {
                        g.drawString("" + i, x - 3, yy + 14);
                    }

                    if (x != xx && i >= 10) {
                        g.drawString("" + i, x - 6, yy + 14);
                    }
                }
                i++;
            }

            //влево от нуля
            i = 0;
            for (int x = xx; x > xGraph + 14; x -= m) {
                if (x > xGraph && x < xGraph + aGraph) {         //отметка шкалы

                    g.setFont(new Font("SansSerif", 1, 11));

                    g.drawLine(x, yy - 2, x, yy + 2);

                    g.setFont(new Font("SansSerif", 0, 11));

                    if (x != xx && i > -10) {
                        g.drawString("" + i, x - 4, yy + 14);
                    }

                    if (x != xx && i <= -10) {
                        g.drawString("" + i, x - 7, yy + 14);
                    }
                }
                i--;
            }

        }

        if (xx > xGraph && xx < xGraph + aGraph) {
            //Oy
            g.drawLine(xx, yGraph + 1, xx, yGraph + bGraph - 1);
            g.drawLine(xx, yGraph + 1, xx - 3, yGraph + 13);
            g.drawLine(xx, yGraph + 1, xx + 3, yGraph + 13);

            Stringer.drawString("x_{ 2}", xx + 7, yGraph + 13);

            //ниже нуля
            i = 0;
            // Going down the screen gives negative values, so the counter decreases.
            for (int y = yy; y < yGraph + bGraph - 14; y += m) {
                if (y > yGraph && y < yGraph + bGraph) {         //отметка шкалы

                    g.setFont(new Font("SansSerif", 1, 11));

                    g.drawLine(xx - 2, y, xx + 2, y);

                    g.setFont(new Font("SansSerif", 0, 11));

                    if (y != yy && i > -10) {
                        g.drawString("" + i, xx - 14, y + 5);
                    }

                    if (y != yy && i <= -10) {
                        g.drawString("" + i, xx - 21, y + 5);
                    }
                }
                i--;
            }

            //выше нуля
            i = 0;
            for (int y = yy; y > yGraph + 14; y -= m) {
                if (y > yGraph && y < yGraph + bGraph) {         //отметка шкалы

                    g.setFont(new Font("SansSerif", 1, 11));

                    g.drawLine(xx - 2, y, xx + 2, y);

                    g.setFont(new Font("SansSerif", 0, 11));

                    if (y != yy && i < 10) {
                        g.drawString("" + i, xx - 10, y + 5);
                    }

                    if (y != yy && i >= 10) {
                        g.drawString("" + i, xx - 17, y + 5);
                    }
                }
                i++;
            }

        }
        g.setFont(new Font("SansSerif", 1, 11));
        // The shared "0" is drawn only when both axes are visible.
        if (xx > xGraph && xx < xGraph + aGraph && yy > yGraph && yy < yGraph + bGraph) {
            g.drawString("0", xx - 8, yy + 12);
        }

    }

    //Нахождение модуля разности между значением Z в точке (xx11, xx12) и в точке (xx21, xx22)
    public double raznost(double xx11, double xx12, double xx21, double xx22) {
        return (Round(Math.abs(this.znachF(xx21, xx22) - this.znachF(xx11, xx12))));
    }

    //Нахождение шага до минимума антиградиентным методом
    public double shagT(Graphics g, double xx1, double xx2, double dd1, double dd2) {
        // A1..E1 are the coefficients of the expanded function A1*x1^2 + B1*x1 + C1*x1*x2 + D1*x2
        // + E1*x2^2, with the constant term dropped because it does not affect the step.
        double A1 = this.a + this.b * this.e * this.e;
        double B1 = -2 * (this.a * this.Cx + this.b * this.e * this.Cy);
        double C1 = 2 * (this.a * this.d + this.b * this.e);
        double D1 = -2 * (this.a * this.d * this.Cx + this.b * this.Cy);
        double E1 = this.a * this.d * this.d + this.b;
        // Step t that minimises the function along the line (xx1, xx2) + t*(dd1, dd2), found by
        // setting the derivative in t to zero. For example, with a=b=1, d=e=Cx=Cy=0, point (2,0)
        // and direction (-4,0), t is 16/32 = 0.5, giving (0,0). If the direction is zero, the
        // denominator is zero and the double division yields NaN.
        double shag = (-2 * A1 * xx1 * dd1 - B1 * dd1 - C1 * xx1 * dd2 - C1 * xx2 * dd1 - D1 * dd2 - 2 * E1 * xx2 * dd2)
                / (2 * A1 * dd1 * dd1 + 2 * C1 * dd1 * dd2 + 2 * E1 * dd2 * dd2);
        return (Round(shag));
    }

    //нахождение первой координаты точки xx1 + t * dd1
    public double tochka1(double xx1, double dd1, double t) {
        return (Round(xx1 + t * dd1));
    }

    //нахождение второй координаты точки xx2 + t * dd2
    public double tochka2(double xx2, double dd2, double t) {
        return (Round(xx2 + t * dd2));
    }

    //нахождение значения функции в точке (xx21, xx22)
    public double znachF(double xx21, double xx22) {
        // The function is a*(x1 - Cx + d*x2)^2 + b*(x2 + e*x1 - Cy)^2, with the same parameters
        // that shagT expands.
        return (Round(this.a * (xx21 - this.Cx + this.d * xx22) * (xx21 - this.Cx + this.d * xx22)
                + this.b * (xx22 + this.e * xx21 - this.Cy) * (xx22 + this.e * xx21 - this.Cy)));
    }
}
