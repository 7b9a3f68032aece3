package zalrevo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Variant[0..11] holds the variant numbers and Variant[12] counts how many have been drawn since
 * the last reset.
 */
public class ZalreVo extends JApplet {
    boolean isStandalone = false;
    Panel_mypaint jPanel1;
    JButton jBtnProv;
    JButton jBtnNext;
    public double xmin,xmax,ymin,ymax;
    public int Ixmin,Ixmax,Iymin,Iymax;
    JSlider jSlider_a;
    public double Epsilo1, Epsilo2;
    JSlider jSlider_b;
    JSlider jSlider_d;
    JSlider jSlider_e;
    JSlider jSlider_C1;
    JSlider jSlider_C2;
    JSlider jSlider_Eps1;
    JSlider jSlider_Eps2;
    JTextField jTextField1;
    JTextField jTextField2;
    JTextField jTextField3;
    JTextField jTextField4;
    JTextField jTextField5;
    JTextField jTextField6;
    JTextField jTextField7;
    JTextField jTextField8;
    JCheckBox jCheckBox_rezult;
    public int f1;
   /*** Входные данные  ***/
    public int M;                 //Сколько делений на оси
    public int Cx;
    public int Cy;
    public int a;
    public int b;
    public int d;
    public int e;
    public int gh;
    public double E;
    int dx0,dy0;
    int x0;
    int y0;
    int xGraph, yGraph, aGraph, bGraph;   //Для области графиков
    public boolean vib_nach;     //выбрана начальная точка?
    double x_nach, y_nach;
    public int xxx, yyy;
    public int y_top = 65;
    public int shag = 0;
    public int shag2 = 0;
    public int slog = 0;
    public int k, k2, m;
    public int Iter, Proverka, PrSh, Flag, Exit, End;
    public int[] Variant;
    int vrt;
    public int[] Mist_calk;
    public int[] Mist_under;
    public double[][] G;
    double[] bet;
    double[] d1;
    double[] d2;
    double[] x1;
    double[] x2;
    public String sss1, sss2;

   public void Ind_v(Graphics g,String a,String b,int x,int y)
  {
    g.setFont(new Font("Dialog", 1, 15));
    g.drawString(a+"",x,y);
    g.setFont(new Font("Dialog", 1, 11));
    // The second string is offset by 8 px per character of the first and raised 4 px, so it sits
    // like an index.
    g.drawString(b+"  ",x+a.length()*8,y-4);
    g.setFont(new Font("Dialog", 1, 14));
  }

   public void Strelka(Graphics g, int SM,int SM2)
   {g.setColor(Color.red);
    g.drawLine(346+SM,101+SM2,365+SM,120+SM2); g.drawLine(346+SM,102+SM2,365+SM,121+SM2); g.drawLine(356+SM,121+SM2,365+SM,121+SM2);
    g.drawLine(358+SM,120+SM2,365+SM,120+SM2); g.drawLine(360+SM,119+SM2,365+SM,119+SM2); g.drawLine(365+SM,111+SM2,365+SM,121+SM2);
    g.drawLine(364+SM,113+SM2,364+SM,121+SM2); g.drawLine(363+SM,116+SM2,363+SM,121+SM2);
   }

  /**
   * napr 0 draws an arrow pointing right, 1 pointing left and 2 pointing up. Any other value with
   * minmax false draws nothing.
   */
  public void Strelka(Graphics g,int x_s,int y_s,int napr,boolean minmax)
  { if (minmax==false)
    {
      if (napr==0) {g.drawLine(x_s,y_s,x_s - 10,y_s + 3);g.drawLine(x_s,y_s,x_s - 10,y_s - 3);
                    g.drawLine(x_s,y_s,x_s - 20,y_s);
                   }
     if (napr==1) {g.drawLine(x_s,y_s,x_s + 10,y_s + 3);g.drawLine(x_s,y_s,x_s + 10,y_s - 3);
                    g.drawLine(x_s,y_s,x_s + 20,y_s);
                   }
     if (napr==2) {g.drawLine(x_s,y_s,x_s - 3,y_s + 10);g.drawLine(x_s,y_s,x_s + 3,y_s + 10);
                    g.drawLine(x_s,y_s,x_s,y_s + 20);
                   }
    }
    else {g.drawLine(x_s,y_s,x_s + 20,y_s);
          g.drawLine(x_s + 20,y_s,x_s + 15,y_s - 2);
          g.drawLine(x_s + 20,y_s,x_s + 15,y_s + 2);
         }
  }

  public void Strelka_Red(Graphics g,int x,int y)
  { g.setColor(Color.red);y = y - 5;x = x - 5;
    g.drawLine(x - 20,y - 20,x + 19 - 20,y + 19 - 20);g.drawLine(x - 20,y + 1 - 20,x + 19 - 20,y + 20 - 20);
    g.drawLine(x + 10 - 20,y + 20 - 20,x + 19 - 20,y + 20 - 20);g.drawLine(x + 12 - 20,y + 19 - 20,x + 19 - 20,y + 19 - 20);
    g.drawLine(x + 14 - 20,y + 18 - 20,x + 19 - 20,y + 18 - 20);g.drawLine(x + 19 - 20,y + 10 - 20,x + 19 - 20,y + 20 - 20);
    g.drawLine(x + 18 - 20,y + 12 - 20,x + 18 - 20,y + 20 - 20);g.drawLine(x + 17 - 20,y + 15 - 20,x + 17 - 20,y + 20 - 20);
  }

/*Переводит x в экранную координату, ограничивая её по модулю 30000*/
  public int Xgra(double x)
  { double xx;
    // Linear map of [xmin, xmax] onto [Ixmin, Ixmax]; for example, xmin=0, xmax=10, Ixmin=50,
    // Ixmax=450 gives x=5 → 250. If xmax equals xmin, the result is infinite and clamped, or NaN
    // and cast to 0.
    xx = Ixmin + (x-xmin)*(Ixmax-Ixmin)/(xmax-xmin);
    if (xx>30000)
    x=30000;
    else
    if (xx<-30000)
    {x=-30000;}
    else
    x=(int)xx;
    return( (int) x) ;
  } /// _________Xgra____


/*Переводит y в экранную координату, ограничивая её по модулю 30000*/
  public int Ygra(double y)
  { double yy;
    // Screen y grows downward, so ymin maps to Iymax and ymax to Iymin.
    yy = Iymax - (y - ymin)*(Iymax-Iymin)/(ymax-ymin);
    if (yy>30000) y=30000; else if (yy<-30000) {y=-30000;} else y=(int)yy;
    return( (int) (y)) ;
  } /// _________Ygra____

/*Округляет до трёх знаков после запятой*/
  public double Round(double x)
  {double kk=1; if (x<0) kk=-.51; else kk=.51; double znaks=1000;
   // Moves 0.00051 away from zero, then truncates to three decimals: 1.2345 → 1.235 and -1.2345 →
   // -1.235.
   x+=kk/znaks; double r=(long)((x)*(znaks))/(znaks); return r;
  }

/*Возвращает градиент по x*/
  public double grad1(double xx1, double xx2)
  { return Round(2*a*(xx1 - Cx + d*xx2) + 2*b*(xx2 + e*xx1 - Cy)*e);
  }

/*Возвращает градиент по y*/
  public double grad2(double xx1, double xx2)
  { return Round(2*a*(xx1 - Cx + d*xx2)*d + 2*b*(xx2 + e*xx1 - Cy));
  }

  //Get a parameter value
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }

  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
  /**
   * A zero second gradient gives Infinity or NaN.
   */
  public double betta(double xx11, double xx12, double xx21, double xx22)
  { return Round(Math.pow(normaGrad(xx11,xx12),2)/Math.pow(normaGrad(xx21,xx22),2));
  }

  public double diff(double dd1, double dd2)
  {double A = a + b*e*e;
   double C = a*d + b*e;
   double E = a*d*d + b;
   return Round(2*A*dd1*dd1 + 2*C*dd1*dd2 + 2*E*dd2*dd2);
  }

  public void init() {
    try {jbInit();  } catch(Exception e) {e.printStackTrace();}
    try {
   // A missing parameter makes equals throw on null; the catch then leaves slog unchanged.
   if (getParameter("slog").equals("*")) {slog = 0;}else
      if (getParameter("slog").equals("**")) {slog = 1;}else {slog = 2;}
    }
    catch(Exception e) {System.out.println("No parameters");}
  }

  void jPanel1_mouseMoved(MouseEvent e)
  { if ((e.getX()>=10)&(e.getX()<=20)& (e.getY()>=380+y_top-67)&(e.getY()<=380+y_top-67+15)) f1 = 2;
    if ((e.getX()>=22)&(e.getX()<=32)& (e.getY()>=380+y_top-67)&(e.getY()<=380+y_top-67+15)) f1 = 3;
    // The start-point marker follows the mouse only on step 0 before a point is chosen.
    if ((shag==0)&(vib_nach==false)) {xxx=e.getX();yyy=e.getY();}
     jPanel1.repaint();
  }

  void jPanel1_mouseClicked(MouseEvent e) {
    if ((jCheckBox_rezult.isSelected())&(e.getX()>450 & e.getX()<465 & e.getY()>100 & e.getY()<115)) jCheckBox_rezult.setSelected(false);
    if (shag==0) {xxx=e.getX(); yyy=e.getY();if (vib_nach==false) vib_nach=true; else vib_nach=false;}
    jPanel1.repaint();
  }
                        /*Кнопка"Вправо"*/
  void jButtonRight_actionPerformed(ActionEvent e) {
    x0 = x0 - dx0;
    jPanel1.repaint();
  }

                        /*Кнопка"Влево"*/
  void jButtonLeft_actionPerformed(ActionEvent e) {
    x0 = x0 + dx0;
    jPanel1.repaint();
  }                     /*Кнопка"Вниз"*/
  void jButtonDown_actionPerformed(ActionEvent e) {
    y0 = y0 + dy0;
    jPanel1.repaint();
  }
                        /*Кнопка"Вверх"*/
  void jButtonUp_actionPerformed(ActionEvent e) {
    y0 = y0 - dy0;
    jPanel1.repaint();
  }

  void jBtnNext_actionPerformed(ActionEvent e)
   {jBtnProv.setEnabled(true);
    // Each iteration takes 11 steps. With Iter=2, the gradient is stored at shag 25 and the stop
    // test runs at 26.
    if (shag==3+Iter*11)
      {G[Iter][0]=grad1(x1[Iter],x2[Iter]);
       G[Iter][1]=grad2(x1[Iter],x2[Iter]);}
    // Flag marks the step the run stops at; 250 means no stop yet.
    if ((shag==4+Iter*11)&&(normaGrad(x1[Iter],x2[Iter])<Epsilo1)) Flag=shag;
    if ((shag==6+Iter*11)&&(Iter>0)) bet[Iter-1]=betta(x1[Iter],x2[Iter],x1[Iter-1],x2[Iter-1]);
    // Steps advance only while Proverka is 1, which a correct check sets and a wrong one replaces
    // with 2.
    if (Proverka==1)
              { if ((shag<Flag)&(shag==13+Iter*11)) Iter++;
                shag++;
                if (shag>Flag) {shag=Flag;Exit=1;  jCheckBox_rezult.setSelected(true);
                                jCheckBox_rezult.setVisible(true);
                               }
                PrSh=0;jTextField8.setText("0");jTextField7.setText("0");jPanel1.repaint();
              }
  }

  void jButtonUmen_actionPerformed(ActionEvent e) {
    // Starting from 25, M stays within 10..100 in steps of 5.
    if (M>10)
    { M = M - 5;
      jPanel1.repaint();
    }
  }

  void jButtonUvel_actionPerformed(ActionEvent e) {
    if (M<100)
    { M = M + 5;
      jPanel1.repaint();
    }
  }

  void jBtnProv_mouseClicked(MouseEvent e)
  { PrSh = 0;
    double temp1,temp2,temp3,temp4;
    if (shag==1)
    {temp1 = Double.parseDouble(jTextField1.getText().trim());
     temp2 = Double.parseDouble(jTextField2.getText().trim());
     temp3 = Double.parseDouble(jTextField3.getText().trim());
     temp4 = Double.parseDouble(jTextField4.getText().trim());
     double temp5 = Double.parseDouble(jTextField5.getText().trim());
     double temp6 = Double.parseDouble(jTextField6.getText().trim());
     // The parameters are ints, so every expected coefficient is whole and must be typed exactly:
     // "4.0" matches 4 but "4.01" does not. Non-numeric text throws NumberFormatException.
     double tm1 = 2*a + 2*b*gh*gh;
     double tm2 = 2*a*d + 2*b*gh;
     double tm3 = -2*a*Cx - 2*b*gh*Cy;
     double tm4 = 2*a*d + 2*b*gh;
     double tm5 = 2*a*d*d + 2*b;
     double tm6 = -2*a*d*Cx - 2*b*Cy;
       if ((temp1==tm1)&(temp2==tm2)&(temp3==tm3)&(temp4==tm4)
       &(temp5==tm5)&(temp6==tm6)
           )   //Проверка
      {PrSh=1;jPanel1.repaint();}
      else {PrSh=2;Mist_calk[shag2]++;jPanel1.repaint();}
    }
    if (shag==3+Iter*11)    //Проверяем градиент
    {temp1 = Double.parseDouble(jTextField7.getText().trim());
     temp2 = Double.parseDouble(jTextField8.getText().trim());
     temp3 = grad1(x1[Iter],x2[Iter]);
     temp4 = grad2(x1[Iter],x2[Iter]);
     // The typed values must equal the Round results exactly, so answers need the same
     // three-decimal rounding.
     if ((temp1==temp3)&(temp2==temp4)) //Проверка
      {Proverka=1;PrSh=1;jPanel1.repaint();
      G[Iter][0]=temp3;G[Iter][1]=temp4;}
      else {Proverka=2;PrSh=2;Mist_calk[shag2]++;jPanel1.repaint();}
    }

    if (shag==9+Iter*11)    //Проверяем разность х(i+1) и х(i)
    {temp1 = Double.parseDouble(jTextField7.getText().trim());
     temp3 = raznost(x1[Iter+1],x2[Iter+1],x1[Iter],x2[Iter]);
     if (temp1==temp3) //Проверка
      {Proverka=1;PrSh=1;jPanel1.repaint();}
      else {Proverka=2;PrSh=2;Mist_calk[shag]++;jPanel1.repaint();}
    }
  }

  void jCheckBox_rezult_actionPerformed(ActionEvent e)
  {
  }

  void jComboBoxTsh_itemStateChanged(ItemEvent e)
  {
  }

  void jBtnNew_actionPerformed(ActionEvent e) {
    jBtnProv.setEnabled(true);jBtnNext.setEnabled(true);jCheckBox_rezult.setVisible(false);

    if (Variant[12]!=12)
    { for (int i=0;i<=12-Variant[12];i++) if (vrt==Variant[i]) {Variant[i] = Variant[12-Variant[12]]; Variant[12-Variant[12]] = vrt;}
        vrt = Variant[(int)(Math.random()*(12-Variant[12]))];
      Variant[12]++;
     }
    else
    {   for (int i=0;i<12;i++) Variant[i] = i; Variant[12] = 1; vrt = (int)(Math.random()*12);
    }

    for (int i=0;i<10;i++) { d1[i] = 0; d2[i] = 0; x1[i] = 0; x2[i] = 0;}
    shag =0; k = 0; Proverka=0; Iter = 0; Exit=0; PrSh=0; k2=0; Flag=250; End = 0;
    // The mistake counters are cleared for steps 0..249, which covers every shag below the default
    // Flag.
    for (int m = 0;m <= 249;m++) { Mist_under[m] = 0; Mist_calk[m] = 0;}
    jTextField1.setText("0"); jTextField2.setText("0");jTextField3.setText("0");
    jTextField4.setText("0"); jTextField5.setText("0"); jTextField6.setText("0");
    jTextField7.setText("0"); jTextField8.setText("0");
    jSlider_a.setValue(1);jSlider_b.setValue(1);jSlider_d.setValue(0);jSlider_e.setValue(0);
    jSlider_C1.setValue(0);
    jSlider_C2.setValue(0);
    // Epsilo1 and Epsilo2 are assigned here as well as set through their sliders.
    vib_nach = false; jSlider_Eps1.setValue(1); jSlider_Eps2.setValue(25); Epsilo1=0.01; Epsilo2=0.25;
    xxx = xGraph + aGraph/2; yyy = yGraph + bGraph/2; x0=0; y0=0;dx0=25; dy0=25; x_nach=0; y_nach=0;sss1="";sss2="";
    M=25;
    jPanel1.repaint();
  }
}
