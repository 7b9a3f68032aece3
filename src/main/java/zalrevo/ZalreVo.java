package zalrevo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;

public class ZalreVo extends JApplet {
  boolean isStandalone = false;
  public int y_top = 65;
  public double xmax=1.25,xmin=-1.25, ymin=-1.5,ymax =1.5,mas=1.25,delta=0.05;
  public double xmaxN = 1.25, xminN = -1.25, yminN = -1.5, ymaxN = 1.5, masN = 1.25,deltaN = 0.05;
  public int Ixmin = 0, Ixmax=338+0, Iymin=0, Iymax=333+0;
  public int f1=0;
  public int []Variant={0,1,2,3,4,5,6,7,8,9,10,11,1};
  /**
   * Math.random() is below 1, so this is 0 to 11.
   */
  int vrt = (int)(12*Math.random());
  public double E=0.0;
  public double f=0.0;
  public double c=1.0;
  double []d1={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []d2={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []x1={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []x2={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []I1={0.0,0.75, 2,1.5,2.5,-1.666,1,0,0.5,0.545,-1.09,0, -0.166};
  double []I2={0.0,5,0.5, 1.0,-0.9, 0.714,1,0,-0.5,-0.727,-1.181, 0,2.166};
  double[] bet={0,0,0,0,0,0,0,0,0,0};
  double[] t_shag={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  public double dp1, dp2;

  double x_nach, y_nach, t_pred;

  public double[][] G = new double[20][2], Tchk = new double[20][2]; //Матрица вер.симплекса и матрица вер.допустимых направл.
  public int []Mist_calk=new int[250], Mist_under=new int[250];     //Для хранения промежуточных результатов и результатов рассм.на интервале источников ошибок
  public double Epsilo1 = 0.01,Epsilo2 = 0.25;
  public int Flag = 250,Exit = 0,Iter = 0,povt = 0,M = 25,k2=0,End = 0,slog=0,xxx, yyy; //k-нужно для перерисовки квадратика,xxx, yyy-координаты мышки, k2-для определения принадлежности означивания точки где нажата мышь
  public int k = 0, C1=0, C2=0, a=1, b=1, d=0, e=0, gh=e, shag=0,shag2=0, Cx=0, Cy=0, m=10, sm, Proverka=0;
  public boolean vib_nach = false;
  int xGraph=2, yGraph=77, aGraph=340, bGraph=273, x0=0, y0=0, dx0=25, dy0=25;   //Задаю координаты, размеры, отступы для рисования системы координат
  public String sss1="",sss2="";
  public int x_rez, y_rez;
  public int PrSh, fl_shag;
  public double x11, x12, x21, x22;

  Color cvBtn = new Color(220,230,255), cvBody = new Color(247,247,255), cvFrame = new Color(255,255,255),
        cvRamFr = new Color(157,187,255), cvRamBod = new Color(8,83,184), cvGraph = new Color(0,0,220);

  JLabel jLabel1 = new JLabel();
  Panel_mypaint  jPanel1 = new  Panel_mypaint(this);
  JLabel jLabel2 = new JLabel();
  JComboBox   jComboBoxTsh = new JComboBox();
  JTextField  jTextField1 = new JTextField();
  JTextField  jTextField2 = new JTextField();
  JTextField  jTextField3 = new JTextField();
  JTextField  jTextField4 = new JTextField();
  JTextField  jTextField5 = new JTextField();
  JTextField  jTextField6 = new JTextField();
  JTextField  jTextField7 = new JTextField();
  JTextField  jTextField8 = new JTextField();
  JButton     jBtnNew =  new JButton();
  JButton     jBtnNext=  new JButton();
  JButton     jBtnProv=  new JButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  JButton     jButtonUvel =  new JButton();
  JButton     jButtonUmen =  new JButton();
  JButton     jButtonLeft =  new JButton();
  JButton     jButtonRight =  new JButton();
  JButton     jButtonDown =  new JButton();
  JButton     jButtonUp =  new JButton();

  JSlider     jSlider_C2 = new JSlider();
  JSlider     jSlider_e = new JSlider();
  JSlider     jSlider_C1 = new JSlider();
  JSlider     jSlider_a = new JSlider();
  JSlider     jSlider_b = new JSlider();
  JSlider     jSlider_d = new JSlider();
  JLabel      jlbl_a = new JLabel();
  JLabel      jlbl_b = new JLabel();
  JLabel      jlbl_d = new JLabel();
  JLabel      jlbl_e = new JLabel();
  JLabel      jlbl_C1 = new JLabel();
  JLabel      jlbl_C2 = new JLabel();
  JSlider     jSlider_Eps1 = new JSlider();
  JSlider     jSlider_Eps2 = new JSlider();
  JSlider     jSlider_m = new JSlider();
  JCheckBox   jCheckBox_rezult = new JCheckBox();

  /** Construct the applet */
  public ZalreVo() {
  }

  public void DlStr(Graphics g, String z1, String z2, int x0, int y0, int size) {
     Font f = new Font("Dialog", Font.BOLD, size);
     g.setFont(f);
     FontMetrics fm = g.getFontMetrics();
     // Moves x past the width of z1 in bold Dialog at this size.
     Ind_v(g, "", z2, fm.stringWidth(z1) + x0, y0);
  }

  // Plots the quadratic level curve point by point: first solving for y over each x, then for x over each y.
  public void Ellips (Graphics g, double c1){
    g.setColor(new Color(0,0,220));
    int xt,yt, M1=M;
    a=jSlider_a.getValue(); b=jSlider_b.getValue(); d=jSlider_d.getValue(); e=jSlider_e.getValue(); Cx=jSlider_C1.getValue(); Cy=jSlider_C2.getValue();
    // The centre is given in units, so it is scaled by M pixels per unit.
    C1=M*Cx; C2=M*Cy;
    // Pixel position of the origin: the middle of the plot frame, shifted by the pan offsets. With
    // no pan that is (172, 213).
    xt=x0+xGraph+aGraph/2;
    yt=-y0+yGraph+bGraph/2;
    int x, y=0;
    // A zero level would give a single point. Instead it draws level 1 at scale 1 with thicker
    // dots. M is put back at the end.
    if (c1==0.0) {M=1;c1=1.0;}
    g.setColor(cvGraph);

    // This covers every pixel column of the 340-wide frame, whatever the pan.
    for(x=-(aGraph/2)-x0; x<(aGraph/2)-x0; x++) {
      // Quadratic in y, with x as a fixed pixel column: A·y² + B·y + C = 0, where A = a·d² + b, B
      // = 2ad(x−C1) + 2b(ex−C2) and C = a(x−C1)² + b(ex−C2)² − M²·c1. This is the curve a(x − C1 +
      // d·y)² + b(e·x − C2 + y)² = M²·c1 in pixels. A negative discriminant means the column
      // misses the curve.
      if ( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2))) >=0){
        // Integer division truncates toward zero. The slider values must keep a·d² + b non-zero,
        // or this throws ArithmeticException.
        y= (-( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )+(int)Math.sqrt( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2)))))/(2*(a*d*d+b));
      }
      // When the column misses the curve, y still holds the last root. The discriminant is tested
      // again before drawing, so that old value is never plotted.
      if (x+xt>xGraph && x+xt<xGraph+aGraph && -y+yt>yGraph && -y+yt<yGraph+bGraph){
        if ( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2))) >=0){
          g.drawLine (x+xt,-y+yt,x+xt,-y+yt);
          if (M==1) g.fillOval (x+xt-1,-y+yt-1,2,2);
        }
      }
    }

    y=0;
    // Second pass: the other root, for the lower branch.
    for(x=-(aGraph/2)-x0; x<(aGraph/2)-x0; x++) {
      if ( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2))) >=0){
        y= (-( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )-(int)Math.sqrt( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2)))))/(2*(a*d*d+b));
      }

      if (x+xt>xGraph && x+xt<xGraph+aGraph && -y+yt>yGraph && -y+yt<yGraph+bGraph){
        if ( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2))) >=0){
          g.drawLine (x+xt,-y+yt,x+xt,-y+yt);
          if (M==1) g.fillOval (x+xt-1,-y+yt-1,2,2);
        }
      }
    }

    x=0;
    int a1=a, b1=b, cc1=C1, cc2=C2, d1=d, e1=e;
    // The roles of x and y are swapped: a with b, C1 with C2, d with e. The same formula then
    // gives x for each row, which fills the gaps where the curve is steep and one dot per column
    // leaves holes.
    a=b1; b=a1; C1=cc2; C2=cc1; d=e1; e=d1;
    for(y=-(bGraph/2)-y0; y<(bGraph/2)-y0; y++) {
      if ( ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )* ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) ) -4*(a*d*d+b)* ((a*(y-C1)*(y-C1)-M*M*c1+b*(e*y-C2)*(e*y-C2))) >=0){
        x= (-( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )-(int)Math.sqrt( ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )* ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) ) -4*(a*d*d+b)* ((a*(y-C1)*(y-C1)-M*M*c1+b*(e*y-C2)*(e*y-C2)))))/(2*(a*d*d+b));
      }
      if (x+xt>xGraph && x+xt<xGraph+aGraph && -y+yt>yGraph && -y+yt<yGraph+bGraph){
          if ( ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )* ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) ) -4*(a*d*d+b)* ((a*(y-C1)*(y-C1)-M*M*c1+b*(e*y-C2)*(e*y-C2))) >=0){
          g.drawLine (x+xt,-y+yt,x+xt,-y+yt);
          if (M==1) g.fillOval (x+xt-1,-y+yt-1,2,2);
        }
      }
    }

    x=0;
    for(y=-(bGraph/2)-y0; y<(bGraph/2)-y0; y++) {
      if ( ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )*( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) ) -4*(a*d*d+b)* ((a*(y-C1)*(y-C1)-M*M*c1+b*(e*y-C2)*(e*y-C2))) >=0){
        x= (-( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )+(int)Math.sqrt( ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )* ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) ) -4*(a*d*d+b)* ((a*(y-C1)*(y-C1)-M*M*c1+b*(e*y-C2)*(e*y-C2)))))/(2*(a*d*d+b));
      }
      if (x+xt>xGraph && x+xt<xGraph+aGraph && -y+yt>yGraph && -y+yt<yGraph+bGraph){
        if ( ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) )* ( 2*a*d*(y-C1) + 2*b*( (e*y-C2) ) ) -4*(a*d*d+b)* ((a*(y-C1)*(y-C1)-M*M*c1+b*(e*y-C2)*(e*y-C2))) >=0){
          g.drawLine (x+xt,-y+yt,x+xt,-y+yt);
          if (M==1) {
            g.fillOval (x+xt-1,-y+yt-1,2,2);
          }
        }
      }
    }
    // These are shared fields, so the swap has to be undone before returning.
    a=a1; b=b1; C1=cc1; C2=cc2; d=d1; e=e1;

    M=M1;
  }

  /************************************************************************** Прорисовка индекса переменной **********/
  public void Ind_n(Graphics g, String s1, String s2, int xt, int yt){
    Font f = new Font("Dialog", Font.BOLD, 15);
    g.setFont(f);
    g.drawString(""+s1, xt, yt);
    Font f2 = new Font("Dialog", Font.BOLD, 11);
    g.setFont(f2);
    // The index is drawn 4 px lower in a smaller font. It is placed about 8 px per character of
    // s1, not by measured width.
    g.drawString(""+s2+" ", xt+s1.length()*8, yt+4);
    Font f3 = new Font("Dialog", Font.BOLD, 14);
    // This leaves a 14-point font set for the drawing that follows.
    g.setFont(f3);
  }

  public void Ind_n2(Graphics g, String s1, String s2, int xt, int yt, int size){
    Font f = new Font("Dialog", Font.BOLD, size);
    g.setFont(f);
    g.drawString(""+s1, xt, yt);
    Font f2 = new Font("Dialog", Font.BOLD, size -3);
    g.setFont(f2);
    // The index font is 3 points smaller than the base size.
    g.drawString(""+s2+" ", xt+s1.length()*8, yt+4);
    Font f3 = new Font("Dialog", Font.BOLD, 14);
    g.setFont(f3);
  }
}
