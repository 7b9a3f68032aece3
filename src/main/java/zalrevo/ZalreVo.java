package zalrevo;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Applet that walks through minimising the shown two-variable function by steepest gradient
 * descent. Its fields hold the current step, the iterates and the answer state that the panel
 * reads and updates while painting.
 *
 * Applet state for a stepwise exercise. Each value of Iter spans 11 values of shag, and the radio
 * handlers judge the choice made at steps 4, 5, 6, 8 and 13 of that span. For example, with Iter =
 * 2, step 4 is shag 26.
 *
 * Variant[0..11] holds the variant numbers and Variant[12] counts how many have been drawn since
 * the last reset.
 */
public class ZalreVo extends JApplet {
  /**
   * Set only by main. While it is true, getParameter reads JVM system properties instead of applet
   * page parameters.
   */
  boolean isStandalone = false;
  /**
   * Vertical base for the step text and the text fields. Their positions are written as a design
   * value minus 67 plus y_top, so with 65 every such item sits 2 pixels above its design value.
   * Changing it moves all of them together, but not the items placed at fixed coordinates.
   */
  public int y_top = 65;
  /**
   * World window used by Xgra and Ygra: x from −1.25 to 1.25 and y from −1.5 to 1.5 are stretched
   * over the pixel range in Ixmin..Iymax. The panel's own plotting works out screen points from M
   * and the x0/y0 offsets, not from these.
   */
  public double xmax=1.25,xmin=-1.25, ymin=-1.5,ymax =1.5,mas=1.25,delta=0.05;
  public double xmaxN = 1.25, xminN = -1.25, yminN = -1.5, ymaxN = 1.5, masN = 1.25,deltaN = 0.05;
  /**
   * Pixel range for Xgra and Ygra, 338 wide and 333 high, with y counted downward from Iymin.
   */
  public int Ixmin = 0, Ixmax=338+0, Iymin=0, Iymax=333+0;
  /**
   * Hover code for the step-number tooltip. mouseMoved sets 2 over the iteration digit and 3 over
   * the sub-step digit. Each paint draws the matching box and then resets the code to 0, so the
   * box shows only on the repaint that follows a move over that area.
   */
  public int f1=0;
  public int []Variant={0,1,2,3,4,5,6,7,8,9,10,11,1};
  /**
   * Current variant, drawn uniformly from 0 to 11. jBtnNew moves the Variant entry equal to it to
   * the end of the part not yet drawn, then picks the next value from the entries before that.
   */
  int vrt = (int)(12*Math.random());
  public double E=0.0;
  public double f=0.0;
  public double c=1.0;
  /**
   * Direction components d_k, one entry per iteration. Index Iter is filled with the antigradient
   * while sub-step 7 is painted and is read at sub-steps 7 to 11. Iter + 1 must stay inside these
   * arrays and G, since sub-step 11 writes that index.
   */
  double []d1={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []d2={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  /**
   * Iterate coordinates. Index 0 is copied from x_nach and y_nach on every paint, and index Iter+1
   * is written from x_Iter + t·d while sub-step 11 is painted.
   */
  double []x1={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []x2={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  double []I1={0.0,0.75, 2,1.5,2.5,-1.666,1,0,0.5,0.545,-1.09,0, -0.166};
  double []I2={0.0,5,0.5, 1.0,-0.9, 0.714,1,0,-0.5,-0.727,-1.181, 0,2.166};
  /**
   * Ratio ‖∇f(x_k)‖²/‖∇f(x_{k−1})‖² from betta, stored at index Iter−1 whenever Next is pressed at
   * sub-step 6 with Iter above 0.
   */
  double[] bet={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  /**
   * Exact line-search step t_k for each iteration. It is filled while sub-step 10 is painted and
   * read at sub-step 11 to build the next iterate and its text.
   */
  double[] t_shag={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
  public double dp1, dp2;

  /**
   * Start point picked by clicking or hovering in the plot at step 0, truncated to one decimal.
   * Paint copies it into x1[0] and x2[0] every time it runs, so changing these two fields alone
   * moves the start point on the next repaint.
   */
  double x_nach, y_nach, t_pred;

  /**
   * G[k][0] and G[k][1] hold the rounded gradient at x_k. At sub-step 3 they are written by
   * jBtnProv on a correct answer and by jBtnNext on any press, and they are read by the text of
   * sub-steps 4 and 7.
   */
  public double[][] G = new double[23][2], Tchk = new double[20][2]; //Матрица вер.симплекса и матрица вер.допустимых направл.
  /**
   * Mistake counters with 251 entries each, indexed by the step at which the mistake happened.
   * Mist_calk counts wrong typed answers from jBtnProv, and Mist_under counts wrong radio choices.
   * The result box adds up all entries of each, so only the totals are shown. A wrong choice or a
   * wrong check counts again each time it is repeated.
   */
  public int []Mist_calk=new int[251], Mist_under=new int[251];     //Для хранения промежуточных результатов и результатов рассм.на интервале источников ошибок
  /**
   * Stopping thresholds in function units. Sub-step 4 compares ‖∇f(x_k)‖ with Epsilo1. Sub-step 13
   * compares both the step length ‖x_{k+1} − x_k‖ and |f(x_{k+1}) − f(x_k)| with Epsilo2. The ε
   * sliders set them to their integer value divided by 100.
   */
  public double Epsilo1 = 0.01,Epsilo2 = 0.25;
 /*** Входные данные  ***/
  // M: Сколько делений на оси
  public int Flag = 250,Exit = 0,Iter = 0,povt = 0,M = 25,k2=0,End = 0,slog=0,xxx, yyy; //k-нужно для перерисовки квадратика,xxx, yyy-координаты мышки, k2-для определения принадлежности означивания точки где нажата мышь
  /**
   * Parameters of the quadratic function used by znachF and shagT.
   *
   * Inside the anonymous listeners below, the parameter e shadows this field, so there e is always
   * the event.
   */
  public int k = 0, C1=0, C2=0, a=1, b=1, d=0, e=0, gh=e, shag=0,shag2=0, Cx=0, Cy=0, m=10, sm, Proverka=0;
  /**
   * At step 0 every click toggles it. While it is false, mouse moves keep copying the pointer into
   * xxx and yyy, so the start point follows the pointer until a click fixes it. paintComponent
   * sets it to true once shag is above 0.
   */
  public boolean vib_nach = false;     //выбрана начальная точка?
  /**
   * Throughout the panel, a world point (u, v) is drawn at (M·u + x0 + xGraph + aGraph/2, −M·v −
   * y0 + yGraph + bGraph/2). With M = 25 and no panning, (1, 2) lands at (197, 163). The arrow
   * buttons move x0 and y0 by dx0 and dy0 pixels.
   */
  int xGraph=2, yGraph=77, aGraph=340, bGraph=273, x0=0, y0=0, dx0=25, dy0=25;   //Задаю координаты, размеры, отступы для рисования системы координат (xGraph..bGraph - для области графиков)
  /**
   * Gradient text built while step 1 is painted with slog below 2. Sub-step 3 reuses it to measure
   * the width of the repeated formula.
   */
  public String sss1="",sss2="";
  public int x_rez, y_rez;
  /**
   * PrSh selects the feedback line of the current step: 0 for none, 1 for correct, 2 to 4 for
   * different error messages, and 5 for correct with the run stopping there, which paint turns
   * into Flag = shag. jBtnNext resets it when it advances, so feedback does not carry into the
   * next step.
   */
  public int PrSh, fl_shag;
  public double x11, x12, x21, x22;

  /**
   * cvFrame fills the plot and the boxes, cvBody paints the background and the masks drawn over
   * spill-over, cvRamFr outlines the boxes and cvGraph colours the level curves.
   */
  Color cvBtn = new Color(220,230,255), cvBody = new Color(247,247,255), cvFrame = new Color(255,255,255),
        cvRamFr = new Color(157,187,255), cvRamBod = new Color(8,83,184), cvGraph = new Color(0,0,220);

  JLabel jLabel1 = new JLabel();
  /**
   * The panel keeps a reference to this applet and reads and writes its fields while painting.
   */
  Panel_mypaint  jPanel1 = new  Panel_mypaint(this);
  JLabel jLabel2 = new JLabel();
  JComboBox   jComboBoxTsh = new JComboBox();
  /**
   * Fields 1 to 6 take the six coefficients of the general gradient at step 1 when slog is 2.
   * jBtnProv reads them in order as the x1, x2 and constant coefficients of ∂f/∂x1, then those of
   * ∂f/∂x2.
   */
  JTextField  jTextField1 = new JTextField();
  JTextField  jTextField2 = new JTextField();
  JTextField  jTextField3 = new JTextField();
  JTextField  jTextField4 = new JTextField();
  JTextField  jTextField5 = new JTextField();
  JTextField  jTextField6 = new JTextField();
  /**
   * Field 7 takes the first gradient component at sub-step 3 and |f(x_{k+1}) − f(x_k)| at sub-step
   * 12. Field 8 takes the second gradient component at sub-step 3 only. paintComponent places and
   * shows both.
   */
  JTextField  jTextField7 = new JTextField();
  JTextField  jTextField8 = new JTextField();
  JButton     jBtnNew =  new JButton();
  JButton     jBtnNext=  new JButton();
  JButton     jBtnProv=  new JButton();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * The three answer choices for sub-steps 4, 5, 6, 8 and 13; the step text drawn beside them
   * gives their meaning. Each handler clears the other two itself, and paint moves them next to
   * that text.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  /**
   * Zoom buttons. They change M, the number of pixels per unit, in steps of 5 between 10 and 100.
   */
  JButton     jButtonUvel =  new JButton();
  JButton     jButtonUmen =  new JButton();
  /**
   * Pan buttons. They shift x0 or y0 by 25 pixels and repaint; the axes, curves and iterates all
   * add these offsets.
   */
  JButton     jButtonLeft =  new JButton();
  JButton     jButtonRight =  new JButton();
  JButton     jButtonDown =  new JButton();
  JButton     jButtonUp =  new JButton();

  /**
   * Function parameters. They can be edited only at step 0, because paint hides these sliders
   * otherwise. a and b run from 1 to 7, d and e from −1 to 1, and C1 and C2 (read as Cx and Cy)
   * from −2 to 2.
   */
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
  /**
   * Sliders for ε1, ε2 and the iteration limit M. The ε sliders run from 1 to 100 in hundredths,
   * and the limit slider from 1 to 25.
   */
  JSlider     jSlider_Eps1 = new JSlider();
  JSlider     jSlider_Eps2 = new JSlider();
  JSlider     jSlider_m = new JSlider();
  /**
   * Appears when the run ends. While it is selected, paint draws the mistake summary box, and a
   * click on that box's cross deselects it.
   */
  JCheckBox   jCheckBox_rezult = new JCheckBox();

  /** Construct the applet */
  public ZalreVo() {
  }

  /**
   * Draws z2 as a raised index at the spot where the end of z1 would fall at the given size,
   * without drawing z1 itself, by passing an empty base to Ind_v.
   */
  public void DlStr(Graphics g, String z1, String z2, int x0, int y0, int size) {
     g.setFont(new Font("Dialog", Font.BOLD, size));
     FontMetrics fm = g.getFontMetrics();
     Ind_v(g, "", z2, fm.stringWidth(z1) + x0, y0);
  }

  // Plots the quadratic level curve point by point: first solving for y over each x, then for x over each y.
  public void Ellips (Graphics g, double c1){
    // The curve drawn is f = c1 in pixel units. With C1 = M·Cx and C2 = M·Cy, each column x solves
    // (a·d² + b)·y² + (2ad(x − C1) + 2b(ex − C2))·y + a(x − C1)² + b(ex − C2)² − M²·c1 = 0 for y
    // by the quadratic formula. The discriminant is tested before each root is taken and again
    // before each pixel is drawn, so columns without a real root draw nothing.
    int xt,yt, M1=M;
    // Parameters are reloaded from the sliders on each call, so after a paint the fields a, b, d,
    // e, Cx and Cy match the sliders. e gets its value only here, because the e slider's handler
    // just repaints.
    a=jSlider_a.getValue(); b=jSlider_b.getValue(); d=jSlider_d.getValue(); e=jSlider_e.getValue(); Cx=jSlider_C1.getValue(); Cy=jSlider_C2.getValue();
    // Centre offset in pixels; one unit of Cx or Cy is M pixels, matching the axis scale.
    C1=M*Cx; C2=M*Cy;
    // Screen origin of the plot, including the pan offsets. A solved pair (x, y) is drawn at (x +
    // xt, yt − y), so y points up.
    xt=x0+xGraph+aGraph/2;
    yt=-y0+yGraph+bGraph/2;
    int x, y=0;
    // c1 = 0 would give a single point, so the curve f = 1 is drawn with M set to 1 instead. In
    // pixel units that is a ring about a pixel across around the minimum, drawn with 2-pixel dots
    // to mark it. C1 and C2 were already computed with the real M, so the marker still sits at the
    // minimum, and M is restored at the end.
    if (c1==0.0) {M=1;c1=1.0;}
    g.setColor(cvGraph);

    // Columns run across the plot's width shifted by −x0, so the same screen columns are covered
    // after panning. The root uses int arithmetic: the square root is truncated and the division
    // rounds toward zero.
    for(x=-(aGraph/2)-x0; x<(aGraph/2)-x0; x++) {
      if ( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2))) >=0){
        y= (-( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )+(int)Math.sqrt( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2)))))/(2*(a*d*d+b));
      }
      // Only points inside the plot rectangle are drawn. When the discriminant is negative, y
      // still holds the previous column's root, and the repeated test below keeps that point from
      // being drawn.
      if (x+xt>xGraph && x+xt<xGraph+aGraph && -y+yt>yGraph && -y+yt<yGraph+bGraph){
        if ( ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) )* ( 2*a*d*(x-C1) + 2*b*( (e*x-C2) ) ) -4*(a*d*d+b)* ((a*(x-C1)*(x-C1)-M*M*c1+b*(e*x-C2)*(e*x-C2))) >=0){
          // A line with equal end points sets a single pixel.
          g.drawLine (x+xt,-y+yt,x+xt,-y+yt);
          if (M==1) g.fillOval (x+xt-1,-y+yt-1,2,2);
        }
      }
    }

    // Same sweep for the other root, with the square root subtracted, which gives the opposite
    // half of the curve.
    y=0;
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

    // Sampling by column leaves gaps where the curve is steep, so it is also sampled by row.
    // Swapping a with b, C1 with C2 and d with e puts the equation into the same form with the
    // roles of x and y exchanged. The unchanged formula then solves for x given y.
    x=0;
    // Saved copies, because the swap below must be undone: a, b, d and e are shared with grad1,
    // znachF and the rest of the exercise.
    int a1=a, b1=b, cc1=C1, cc2=C2, d1=d, e1=e;
    a=b1; b=a1; C1=cc2; C2=cc1; d=e1; e=d1;
    // Rows run over the plot's height with the pan offset y0 taken out. The screen row is yt − y,
    // so y still increases upward.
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
    // Restores the swapped parameters before returning; without this, later gradient and function
    // values would use a and b exchanged.
    a=a1; b=b1; C1=cc1; C2=cc2; d=d1; e=e1;

    // Restores the zoom changed for the c1 = 0 marker.
    M=M1;
  }

  /************************************************************************** Прорисовка индекса переменной **********/
  public void Ind_n(Graphics g, String s1, String s2, int xt, int yt){
    // Draws s1 at 15 points and s2 at 11 points, 4 pixels lower, as a subscript. The offset
    // assumes about 8 pixels per character of s1 rather than the measured width. The font is left
    // at 14 points for the caller.
    g.setFont(new Font("Dialog", Font.BOLD, 15));
    g.drawString(""+s1, xt, yt);
    g.setFont(new Font("Dialog", Font.BOLD, 11));
    g.drawString(""+s2+" ", xt+s1.length()*8, yt+4);
    g.setFont(new Font("Dialog", Font.BOLD, 14));
  }

  /**
   * Same as Ind_n, but s1 takes the given size and the subscript is 3 points smaller.
   */
  public void Ind_n2(Graphics g, String s1, String s2, int xt, int yt, int size){
    g.setFont(new Font("Dialog", Font.BOLD, size));
    g.drawString(""+s1, xt, yt);
    g.setFont(new Font("Dialog", Font.BOLD, size -3));
    g.drawString(""+s2+" ", xt+s1.length()*8, yt+4);
    g.setFont(new Font("Dialog", Font.BOLD, 14));
  }

   /**
    * Superscript form of Ind_n: b is drawn 4 pixels above a. Called with an empty a, it draws just
    * an index at x, which the step text uses to place k, T, 2 and * over blanks spaced by hand.
    */
   public void Ind_v(Graphics g,String a,String b,int x,int y)
  {
    g.setFont(new Font("Dialog", 1, 15));
    g.drawString(a+"",x,y);
    g.setFont(new Font("Dialog", 1, 11));
    g.drawString(b+"  ",x+a.length()*8,y-4);
    g.setFont(new Font("Dialog", 1, 14));
  }

   /**
    * Red arrow built from eight lines: a doubled diagonal stroke ending at (365, 121) plus short
    * lines that form the head, all shifted by SM and SM2.
    */
   public void Strelka(Graphics g, int SM,int SM2)
   {g.setColor(Color.red);
    g.drawLine(346+SM,101+SM2,365+SM,120+SM2); g.drawLine(346+SM,102+SM2,365+SM,121+SM2); g.drawLine(356+SM,121+SM2,365+SM,121+SM2);
    g.drawLine(358+SM,120+SM2,365+SM,120+SM2); g.drawLine(360+SM,119+SM2,365+SM,119+SM2); g.drawLine(365+SM,111+SM2,365+SM,121+SM2);
    g.drawLine(364+SM,113+SM2,364+SM,121+SM2); g.drawLine(363+SM,116+SM2,363+SM,121+SM2);
   }

  /**
   * Draws a 20-pixel arrow in the current colour. With minmax false, napr 0 points right to (x_s,
   * y_s), 1 points left and 2 points up, and any other napr draws nothing. With minmax true the
   * arrow starts at (x_s, y_s) and points right.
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
    // The tip lands at (x − 6, y − 6), so the arrow comes down from the upper left and stops just
    // before the start of the text line whose baseline is y. Its head is built from short
    // horizontal and vertical strokes of shrinking length.
    g.drawLine(x - 20,y - 20,x + 19 - 20,y + 19 - 20);g.drawLine(x - 20,y + 1 - 20,x + 19 - 20,y + 20 - 20);
    g.drawLine(x + 10 - 20,y + 20 - 20,x + 19 - 20,y + 20 - 20);g.drawLine(x + 12 - 20,y + 19 - 20,x + 19 - 20,y + 19 - 20);
    g.drawLine(x + 14 - 20,y + 18 - 20,x + 19 - 20,y + 18 - 20);g.drawLine(x + 19 - 20,y + 10 - 20,x + 19 - 20,y + 20 - 20);
    g.drawLine(x + 18 - 20,y + 12 - 20,x + 18 - 20,y + 20 - 20);g.drawLine(x + 17 - 20,y + 15 - 20,x + 17 - 20,y + 20 - 20);
  }

/*Переводит x в экранную координату, ограничивая её по модулю 30000*/
  public int Xgra(double x)
  { double xx;
    // Linear map from [xmin, xmax] to [Ixmin, Ixmax]; with the defaults, 0 maps to 169 and 1.25
    // maps to 338.
    xx = Ixmin + (x-xmin)*(Ixmax-Ixmin)/(xmax-xmin);
    // Results beyond ±30000 are clamped, so a point far outside the window still yields a moderate
    // pixel value. The parameter x is reused to hold the result.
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
    // Inverted map: ymax goes to Iymin at the top and ymin to Iymax, so a larger y is higher on
    // screen. With the defaults, 0 maps to 166.
    yy = Iymax - (y - ymin)*(Iymax-Iymin)/(ymax-ymin);
    if (yy>30000) y=30000; else if (yy<-30000) {y=-30000;} else y=(int)yy;
    return( (int) (y)) ;
  } /// _________Ygra____

/*Округляет до трёх знаков после запятой*/
  public double Round(double x)
  {double kk=1; if (x<0) kk=-.51; else kk=.51; double znaks=1000;
   // Adds 0.00051 away from zero, then truncates to thousandths through the long cast, so halves
   // round away from zero. For example, 1.2345 becomes 1.235, −1.2345 becomes −1.235, and 1.2344
   // stays 1.234. Every computed value that is shown or checked passes through this, and jBtnProv
   // compares typed answers with it exactly.
   x+=kk/znaks; return (long)(x*znaks)/znaks;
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
    // Standalone, a value comes from a system property such as -Dslog; otherwise it comes from the
    // page parameter, with def used when that is absent.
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

  //Main method: does the part of the applet viewer, which Java 17 no longer has
  public static void main(String[] args) {
    // Creates the applet directly and supplies the stub that a browser would otherwise provide.
    ZalreVo applet = new ZalreVo();
    // Must be set before init, which reads slog through getParameter.
    applet.isStandalone = true;
    // -Dslog=** acts as the page's <param name="slog" value="**">
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      // Applet.getParameter delegates to the stub, which routes back to the two-argument version.
      // With isStandalone true that reads the system property and returns null when it is not set.
      public String getParameter(String name) { return applet.getParameter(name, null); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("ZalreVo");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(applet);
    // init must run before the size is read, because jbInit sets the applet to 555 by 570; that
    // size is made the preferred size so pack fits the frame to it.
    applet.init();
    applet.start();
    applet.setPreferredSize(applet.getSize());
    frame.pack();
    frame.setVisible(true);
  }
  /**
   * Ratio of the squared gradient norms at the newer and the older point. Both norms are rounded
   * before squaring, and the quotient is rounded again. A zero older gradient divides by zero in
   * double arithmetic and raises no exception.
   */
  public double betta(double xx11, double xx12, double xx21, double xx22)
  { return Round(Math.pow(normaGrad(xx11,xx12),2)/Math.pow(normaGrad(xx21,xx22),2));
  }

  /**
   * Second derivative of φ(t) = f(x + t·d), which equals dᵀHd for the Hessian of f. A is the x1²
   * coefficient of the expanded quadratic, C half the x1x2 coefficient and E the x2² coefficient.
   * The result does not depend on x or t; with a = b = 1, d = e = 0 and direction (1, 0) it is 2.
   */
  public double diff(double dd1, double dd2)
  {double A = a + b*e*e;
   double C = a*d + b*e;
   double E = a*d*d + b;
   // For any nonzero direction this is positive when 1 − d·e is not 0, which the d and e slider
   // handlers maintain. That makes the step found by shagT a minimum along the line.
   return Round(2*A*dd1*dd1 + 4*C*dd1*dd2 + 2*E*dd2*dd2);
  }

  public void init() {
    // Failures in jbInit are printed and init carries on, so a partly built interface is still
    // shown.
    try {jbInit();  } catch(Exception e) {e.printStackTrace();}
    try {
   // slog sets how much the learner types. "*" gives 0, where every value is shown. "**" gives 1,
   // where the gradient at sub-step 3 is typed. Anything else gives 2, where the step-1
   // coefficients and |Δf| at sub-step 12 are typed as well. A missing parameter makes
   // getParameter return null, the equals call throws, and slog keeps its initial 0.
   if (getParameter("slog").equals("*")) {slog = 0;}else
      if (getParameter("slog").equals("**")) {slog = 1;}else {slog = 2;}
    }
    catch(Exception e) {System.out.println("No parameters");}
  }

  /**
   * The two 11-by-16 areas lie over the step number drawn at x 10 on the first solution line,
   * whose baseline is 393. The left area covers the iteration digit and the right one the sub-step
   * digit.
   */
  void jPanel1_mouseMoved(MouseEvent e)
  { if ((e.getX()>=10)&(e.getX()<=20)& (e.getY()>=380+y_top-67)&(e.getY()<=380+y_top-67+15)) f1 = 2;
    if ((e.getX()>=22)&(e.getX()<=32)& (e.getY()>=380+y_top-67)&(e.getY()<=380+y_top-67+15)) f1 = 3;
    // Hovering moves the start point only at step 0 and only before a click fixes it. The pointer
    // is stored here, and the next paint converts it to x_nach and y_nach.
    if ((shag==0)&(vib_nach==false)) {xxx=e.getX();yyy=e.getY();}
     // Repaints on every move, because the tooltip code in f1 lasts for one paint only.
     jPanel1.repaint();
  }

  void jPanel1_mouseClicked(MouseEvent e) {
    // The area is the cross drawn at the top right of the result box; deselecting the check box
    // makes the next paint leave the box out.
    if ((jCheckBox_rezult.isSelected())&(e.getX()>450 & e.getX()<465 & e.getY()>100 & e.getY()<115)) jCheckBox_rezult.setSelected(false);
    // At step 0 each click stores the pointer and toggles vib_nach. The first click fixes the
    // start point and a second one lets it follow the pointer again. Clicks outside the plot
    // toggle it too but leave the start point as it was, because paint converts only points inside
    // the plot.
    if (shag==0) {xxx=e.getX(); yyy=e.getY();if (vib_nach==false) vib_nach=true; else vib_nach=false;}
    jPanel1.repaint();
  }
                        /*Кнопка"Вправо"*/
  void jButtonRight_actionPerformed(ActionEvent e) {
    // Lowering x0 moves the origin, the curves and the iterates 25 pixels to the left.
    x0 = x0 - dx0;
    jPanel1.repaint();
  }

                        /*Кнопка"Влево"*/
  void jButtonLeft_actionPerformed(ActionEvent e) {
    // Raising x0 moves everything 25 pixels to the right.
    x0 = x0 + dx0;
    jPanel1.repaint();
  }                     /*Кнопка"Вниз"*/
  void jButtonDown_actionPerformed(ActionEvent e) {
    // Screen rows subtract y0, so raising it moves everything 25 pixels up.
    y0 = y0 + dy0;
    jPanel1.repaint();
  }
                        /*Кнопка"Вверх"*/
  void jButtonUp_actionPerformed(ActionEvent e) {
    // Lowering y0 moves everything 25 pixels down.
    y0 = y0 - dy0;
    jPanel1.repaint();
  }

  /**
   * Does the bookkeeping of the step being left, then advances shag only if that step set Proverka
   * to 1. It first re-enables the check button, which a correct typed answer disables.
   */
  void jBtnNext_actionPerformed(ActionEvent e)
   {jBtnProv.setEnabled(true);
    // At sub-step 3 the gradient at x_k is stored even when it was not typed; with slog 0 no check
    // runs at all, yet sub-steps 4 and 7 read G.
    if (shag==3+Iter*11)
      {G[Iter][0]=grad1(x1[Iter],x2[Iter]);
       G[Iter][1]=grad2(x1[Iter],x2[Iter]);}
    // Flag marks the step the run stops at; until a stop answer sets it, that is 250, the last
    // step of a run.
    if ((shag==4+Iter*11)&&(normaGrad(x1[Iter],x2[Iter])<Epsilo1)) Flag=shag;
    // Stored whenever Next is pressed at sub-step 6 of a later iteration, from the current and the
    // previous iterate.
    if ((shag==6+Iter*11)&&(Iter>0)) bet[Iter-1]=betta(x1[Iter],x2[Iter],x1[Iter-1],x2[Iter-1]);
    // Proverka is 1 after a correct answer or on a step that asks nothing; otherwise the press
    // stops here. Leaving sub-step 13 moves Iter on first, so the increment lands on the next
    // iteration's sub-step 3: with Iter 0, shag 13 becomes Iter 1 and shag 14 = 3 + 11. When the
    // stop answer came at sub-step 13, shag is not below Flag, so Iter is not advanced here and
    // the Exit paint adds the 1 through End.
    if (Proverka==1)
              { if ((shag<Flag)&(shag==13+Iter*11)) Iter++;
                shag++;
                // Passing Flag ends the run: shag is held at Flag, Exit is set and the result
                // check box is shown selected. For example, a stop answer at sub-step 4 of the
                // first iteration sets Flag to 4, so the next press makes shag 5, which is pulled
                // back to 4.
                if (shag>Flag) {shag=Flag;Exit=1;  jCheckBox_rezult.setSelected(true);
                                jCheckBox_rezult.setVisible(true);
                               }
                // Feedback and the gradient fields are cleared for the new step.
                PrSh=0;jTextField8.setText("0");jTextField7.setText("0");jPanel1.repaint();
              }
  }

  void jButtonUmen_actionPerformed(ActionEvent e) {
    // M stays a multiple of 5 between 10 and 100, starting from 25.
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

  /**
   * The check button is handled through a mouse listener, so only mouse clicks trigger a check.
   * The current step decides which fields are read.
   */
  void jBtnProv_mouseClicked(MouseEvent e)
  { PrSh = 0;
    double temp1,temp2,temp3,temp4;
    // Step 1: each of the six typed coefficients must equal the expected value exactly. A field
    // that does not parse, such as an empty one or a lone '-', throws NumberFormatException, and
    // the check stops with PrSh still 0.
    if (shag==1)
    {temp1 = Double.parseDouble(jTextField1.getText().trim());
     temp2 = Double.parseDouble(jTextField2.getText().trim());
     temp3 = Double.parseDouble(jTextField3.getText().trim());
     temp4 = Double.parseDouble(jTextField4.getText().trim());
     double temp5 = Double.parseDouble(jTextField5.getText().trim());
     double temp6 = Double.parseDouble(jTextField6.getText().trim());
     // Expected coefficients of the general gradient: ∂f/∂x1 = tm1·x1 + tm2·x2 + tm3 and ∂f/∂x2 =
     // tm4·x1 + tm5·x2 + tm6. gh was set to e when step 1 was painted. With a = b = 1, d = e = 0,
     // Cx = 1 and Cy = 0 they are 2, 0, −2, 0, 2 and 0.
     double tm1 = 2*a + 2*b*gh*gh;
     double tm2 = 2*a*d + 2*b*gh;
     double tm3 = -2*a*Cx - 2*b*gh*Cy;
     double tm4 = 2*a*d + 2*b*gh;
     double tm5 = 2*a*d*d + 2*b;
     double tm6 = -2*a*d*Cx - 2*b*Cy;
       // All six comparisons are made, and each needs an exact double match. With integer
       // parameters every expected value is an integer, so '2' and '2.0' both pass.
       if ((temp1==tm1)&(temp2==tm2)&(temp3==tm3)&(temp4==tm4)
       &(temp5==tm5)&(temp6==tm6)
           )   //Проверка
      {PrSh=1;jPanel1.repaint();}
      else {PrSh=2;Mist_calk[shag2]++;jPanel1.repaint();}
    }
    // The typed components must equal grad1 and grad2 exactly, and those are rounded to three
    // decimals, so a value of 1.2345 is accepted only as 1.235. A correct answer also stores the
    // gradient in G and lets Next advance.
    if (shag==3+Iter*11)    //Проверяем градиент
    {temp1 = Double.parseDouble(jTextField7.getText().trim());
     temp2 = Double.parseDouble(jTextField8.getText().trim());
     temp3 = grad1(x1[Iter],x2[Iter]);
     temp4 = grad2(x1[Iter],x2[Iter]);
     if ((temp1==temp3)&(temp2==temp4)) //Проверка
      {Proverka=1;PrSh=1;jPanel1.repaint();
      G[Iter][0]=temp3;G[Iter][1]=temp4;}
      else {Proverka=2;PrSh=2;Mist_calk[shag2]++;jPanel1.repaint();}
    }

    // Sub-step 12: the typed value must equal raznost of the new and the old iterate. A wrong
    // answer here is counted under shag, while the other checks count under shag2; the result box
    // sums all entries, so the total is the same.
    if (shag==12+Iter*11)    //Проверяем разность х(i+1) и х(i)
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

  /**
   * Starts a new run. It draws a new variant, clears the iterates and counters, puts every control
   * back to its default and repaints at step 0.
   */
  void jBtnNew_actionPerformed(ActionEvent e) {
    jBtnProv.setEnabled(true);jBtnNext.setEnabled(true);jCheckBox_rezult.setVisible(false);

    // Moves the entry equal to vrt to index 12 − Variant[12], the end of the part not yet drawn,
    // then draws the next vrt from the indices before it. For example, with Variant[12] = 1 and
    // vrt = 5, the 5 moves to index 11 and the draw picks one of indices 0 to 10.
    if (Variant[12]!=12)
    { for (int i=0;i<=12-Variant[12];i++) if (vrt==Variant[i]) {Variant[i] = Variant[12-Variant[12]]; Variant[12-Variant[12]] = vrt;}
        vrt = Variant[(int)(Math.random()*(12-Variant[12]))];
      // Once all twelve have been drawn, the else branch restores the order 0 to 11 and starts
      // counting again from 1.
      Variant[12]++;
     }
    else
    {   for (int i=0;i<12;i++) Variant[i] = i; Variant[12] = 1; vrt = (int)(Math.random()*12);
    }

    // Only indices 0 to 9 are zeroed. Later entries are written at their sub-steps before k2 lets
    // the path loops reach them.
    for (int i=0;i<10;i++) { d1[i] = 0; d2[i] = 0; x1[i] = 0; x2[i] = 0;}
    // k2 = 0 limits the path to x0 again, and Flag back at 250 lets the new run go on until a stop
    // answer.
    shag =0; k = 0; Proverka=0; Iter = 0; Exit=0; PrSh=0; k2=0; Flag=250; End = 0;
    // The mistake counters are cleared for steps 0..250, which covers every shag up to the default
    // Flag.
    for (int m = 0;m <= 250;m++) { Mist_under[m] = 0; Mist_calk[m] = 0;}
    jTextField1.setText("0"); jTextField2.setText("0");jTextField3.setText("0");
    jTextField4.setText("0"); jTextField5.setText("0"); jTextField6.setText("0");
    jTextField7.setText("0"); jTextField8.setText("0");
    // Each setValue that changes a slider fires its handler, which updates the matching field and
    // repaints.
    jSlider_a.setValue(1);jSlider_b.setValue(1);jSlider_d.setValue(0);jSlider_e.setValue(0);
    jSlider_C1.setValue(0);
    jSlider_C2.setValue(0);
    // The ε fields are also set directly, because setValue fires no change event when the slider
    // already holds that value.
    vib_nach = false; jSlider_Eps1.setValue(1); jSlider_Eps2.setValue(25); Epsilo1=0.01; Epsilo2=0.25;
    // Puts the pointer copy at the plot centre, so the first paint at step 0 computes the start
    // point (0, 0) there. The pan offsets and the scale also go back to their defaults.
    xxx = xGraph + aGraph/2; yyy = yGraph + bGraph/2; x0=0; y0=0;dx0=25; dy0=25; x_nach=0; y_nach=0;sss1="";sss2="";
    M=25;
    jPanel1.repaint();
  }

    /**
     * Choice 1 for the current sub-step. Proverka and PrSh are cleared first, so a deselection
     * leaves nothing set. Each branch clears the other two buttons before setting its result,
     * because clearing a selected button runs that button's handler at once, and that handler
     * zeroes Proverka and PrSh again.
     */
    void jRadioButton1_itemStateChanged(ItemEvent e) {
        Proverka = 0;

        PrSh = 0;
        // At sub-step 4, 'go to the next step' is right while ‖∇f(x_k)‖ ≥ ε1. Otherwise it is a
        // mistake, shown with the message that the stop condition holds.
        if (shag == 4 + Iter * 11) {
            if (jRadioButton1.isSelected()) {
               jRadioButton2.setSelected(false);
               jRadioButton3.setSelected(false);
                if (normaGrad(x1[Iter], x2[Iter]) >= Epsilo1) {
                    Proverka = 1;
                    PrSh = 1;
                    jPanel1.repaint();
                } else {
                    Proverka = 2;
                    PrSh = 2;
                    Mist_under[shag]++;
                    jPanel1.repaint();
                }
            }
            // With all three buttons cleared, for example after the selected one is clicked again,
            // the step goes back to unanswered.
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // At sub-step 13, 'go to the next step' is always wrong; only stopping or starting a new
        // iteration can fit there.
        if (shag == 13 + Iter * 11) {
            if (jRadioButton1.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton3.setSelected(false);
                Proverka = 2;
                PrSh = 2;
                Mist_under[shag]++;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // At sub-step 5 the answer is judged by which button is chosen: choice 1, a new iteration,
        // is always wrong here.
        if (shag == 5 + Iter * 11) {
            if (jRadioButton1.isSelected()) {
               jRadioButton2.setSelected(false);
               jRadioButton3.setSelected(false);
               Proverka = 2;
               PrSh = 2;
               Mist_under[shag]++;
               jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
               Proverka = 0;
               jPanel1.repaint();
               PrSh = 0;
            }
        }
        // At sub-step 8, φ(t) = f(x_k + t·d_k) → min is the right choice.
        if (shag == 8 + Iter * 11) {
            if (jRadioButton1.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton3.setSelected(false);
                Proverka = 1;
                PrSh = 1;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // At sub-step 6, a zero direction is wrong.
        if (shag == 6 + Iter * 11) {
            if (jRadioButton1.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton3.setSelected(false);
                Proverka = 2;
                PrSh = 2;
                Mist_under[shag]++;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
    }

    /**
     * Choice 2 means stopping at sub-steps 4 and 13, the next step at 5, the gradient at 6 and
     * f(x_k − t·d_k) at 8. Only the first three can be right.
     */
    void jRadioButton2_itemStateChanged(ItemEvent e) {
        Proverka = 0;
        PrSh = 0;

        if (shag == 4 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                // Right only if ‖∇f(x_k)‖ < ε1. PrSh 5 leaves Proverka at 0 here; paint then sets
                // Proverka to 1 and Flag to shag, so the next Next press ends the run.
                if (normaGrad(x1[Iter], x2[Iter]) < Epsilo1) {
                    PrSh = 5;
                    jPanel1.repaint();
                } else {
                    // Stopping while the gradient is still large counts as a mistake, shown with
                    // the message that the stop condition does not hold.
                    Proverka = 2;
                    PrSh = 3;
                    Mist_under[shag]++;
                    jPanel1.repaint();
                }
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }

        // At sub-step 13, stopping is right only when the step length and the change in f are both
        // below ε2. After the first iteration the same must also hold for the previous pair.
        if (shag == 13 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                if (Iter == 0) {
                    if ((normaTchk(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) < Epsilo2) &
                            (raznost(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) < Epsilo2)) {
                        Proverka = 1;

                        PrSh = 5;


                        jPanel1.repaint();
                    } else {
                        Proverka = 2;

                        PrSh = 3;

                        Mist_under[shag]++;
                        jPanel1.repaint();
                    }

                } else {
                    // Example with ε2 = 0.25 at Iter 1: if the newest step is 0.1 but the one
                    // before was 0.3, the test fails. The & operators evaluate all four tests.
                    if ((normaTchk(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) < Epsilo2) &
                            (raznost(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) < Epsilo2) &
                            (normaTchk(x1[Iter], x2[Iter], x1[Iter - 1], x2[Iter - 1]) < Epsilo2) &
                            (raznost(x1[Iter], x2[Iter], x1[Iter - 1], x2[Iter - 1]) < Epsilo2)) {
                        Proverka = 1;

                        PrSh = 5;

                        jPanel1.repaint();
                    } else {
                        Proverka = 2;

                        PrSh = 3;

                        Mist_under[shag]++;
                        jPanel1.repaint();
                    }
                }
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // At sub-step 5, going on to the next step is always accepted.
        if (shag == 5 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                Proverka = 1;
                PrSh = 1;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // At sub-step 8, f(x_k − t·d_k) is wrong.
        if (shag == 8 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                Proverka = 2;
                PrSh = 2;
                Mist_under[shag]++;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // At sub-step 6 the gradient direction is wrong. Proverka is set to 3 here, which, like 2,
        // keeps Next from advancing.
        if (shag == 6 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                Proverka = 3;
                PrSh = 3;
                Mist_under[shag]++;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
    }

    /**
     * Choice 3 means a new iteration at sub-steps 4 and 13, stopping at 5, the antigradient at 6
     * and φ built with ∇f at 8.
     */
    void jRadioButton3_itemStateChanged(ItemEvent e) {
        Proverka = 0;
        PrSh = 0;
        if (shag == 4 + Iter * 11) {
            if (jRadioButton3.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton1.setSelected(false);
                // A new iteration straight from sub-step 4 is never right. It gets PrSh 4 while
                // the gradient is still large and PrSh 2 when the stop condition holds, and both
                // count as a mistake.
                if (normaGrad(x1[Iter], x2[Iter]) >= Epsilo1) {
                    Proverka = 4;
                    PrSh = 4;
                    Mist_under[shag]++;
                    jPanel1.repaint();
                } else {
                    Proverka = 2;
                    PrSh = 2;
                    Mist_under[shag]++;
                    jPanel1.repaint();
                }
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        if (shag == 13 + Iter * 11) {
            if (jRadioButton3.isSelected()) {

                jRadioButton1.setSelected(false);
                jRadioButton2.setSelected(false);
                if (Iter == 0) {
                    // Right whenever any of the distances or function changes is at least ε2; the
                    // | operators join the tests, so one large value is enough. When all of them
                    // are small it is a mistake with PrSh 4.
                    if ((normaTchk(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) >= Epsilo2) |
                            (raznost(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) >= Epsilo2)) {
                        Proverka = 1;

                        PrSh = 1;

                        jPanel1.repaint();
                    } else {
                        Proverka = 2;
                        PrSh = 4;

                        Mist_under[shag]++;
                        jPanel1.repaint();
                    }

                } else {
                    if ((normaTchk(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) >= Epsilo2) |
                            (raznost(x1[Iter + 1], x2[Iter + 1], x1[Iter], x2[Iter]) >= Epsilo2) |
                            (normaTchk(x1[Iter], x2[Iter], x1[Iter - 1], x2[Iter - 1]) >= Epsilo2) |
                            (raznost(x1[Iter], x2[Iter], x1[Iter - 1], x2[Iter - 1]) >= Epsilo2)) {
                        Proverka = 1;
                        PrSh = 1;
                        jPanel1.repaint();
                    } else {
                        Proverka = 2;
                        PrSh = 4;
                        Mist_under[shag]++;
                        jPanel1.repaint();
                    }
                }
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // Stopping at sub-step 5 is always wrong.
        if (shag == 5 + Iter * 11) {
            if (jRadioButton3.isSelected()) {
               jRadioButton2.setSelected(false);
               jRadioButton1.setSelected(false);
               Proverka = 4;
               PrSh = 4;
               Mist_under[shag]++;
               jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
               Proverka = 0;
               jPanel1.repaint();
               PrSh = 0;
            }
        }
        // At sub-step 8, building φ with the gradient is wrong.
        if (shag == 8 + Iter * 11) {
            if (jRadioButton3.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton1.setSelected(false);
                Proverka = 2;
                PrSh = 2;
                Mist_under[shag]++;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
        // The antigradient is the right direction at sub-step 6; the direction itself is computed
        // when sub-step 7 is painted.
        if (shag == 6 + Iter * 11) {
            if (jRadioButton3.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton1.setSelected(false);
                Proverka = 1;
                PrSh = 1;
                jPanel1.repaint();
            }
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
    }
    /**
     * Stores the slider value, but each paint replaces C1 with M·Cx in Ellips. The lasting effect
     * is the repaint, during which Cx is read from this slider.
     */
    void jSlider_C1_stateChanged(ChangeEvent e) {
        C1 = jSlider_C1.getValue();
        jPanel1.repaint();
    }

    /**
     * As with C1, Ellips replaces C2 with M·Cy on the next paint.
     */
    void jSlider_C2_stateChanged(ChangeEvent e) {
        C2 = jSlider_C2.getValue();
        jPanel1.repaint();
    }

    void jSlider_Eps1_stateChanged(ChangeEvent e) {
        // Converts the slider's integer to hundredths: 1 gives 0.01 and 25 gives 0.25.
        double pr = jSlider_Eps1.getValue();
        pr = pr / 100.;
        Epsilo1 = ((int) (pr * 100)) / 100.;
        jPanel1.repaint();
    }

    void jSlider_Eps2_stateChanged(ChangeEvent e) {
        double pr = jSlider_Eps2.getValue();
        pr = pr / 100.;
        Epsilo2 = ((int) (pr * 100)) / 100.;
        jPanel1.repaint();
    }

    void jSlider_a_stateChanged(ChangeEvent e) {
        // A value above 5 clears d and e, and the d and e handlers pull a and b down to 5 when a
        // cross term is set. Together these keep a and b at 5 or below while d or e is nonzero.
        if (jSlider_a.getValue() > 5) {
            jSlider_d.setValue(0);
            jSlider_e.setValue(0);
        }
        a = jSlider_a.getValue();
        jPanel1.repaint();
    }

    void jSlider_b_stateChanged(ChangeEvent e) {
        if (jSlider_b.getValue() > 5) {
            jSlider_d.setValue(0);
            jSlider_e.setValue(0);
        }
        b = jSlider_b.getValue();
        jPanel1.repaint();
    }

    void jSlider_d_stateChanged(ChangeEvent e) {
        // Setting a to 5 here fires the a handler, which only stores 5, since it clears d and e
        // only for values above 5.
        if (jSlider_d.getValue() != 0 && jSlider_a.getValue() > 5) {
            jSlider_a.setValue(5);
        }
        if (jSlider_d.getValue() != 0 && jSlider_b.getValue() > 5) {
            jSlider_b.setValue(5);
        }
        // A d equal to a nonzero e is refused. In that case both squared terms depend on the same
        // combination of x1 and x2 (x1 + x2 for 1, x1 − x2 for −1), f has no single minimum, and
        // the line-search denominator can become 0. The refused value is reset to 0, which runs
        // this handler again.
        if (jSlider_d.getValue() == jSlider_e.getValue() && jSlider_d.getValue() != 0) {
            jSlider_d.setValue(0);
        }
        d = jSlider_d.getValue();
        jPanel1.repaint();
    }

    /**
     * Applies the same rules as the d handler, with e as the value that is refused. It does not
     * store e; Ellips reads e from the slider on the repaint.
     */
    void jSlider_e_stateChanged(ChangeEvent e) {
        if (jSlider_e.getValue() != 0 && jSlider_a.getValue() > 5) {
            jSlider_a.setValue(5);
        }
        if (jSlider_e.getValue() != 0 && jSlider_b.getValue() > 5) {
            jSlider_b.setValue(5);
        }
        if (jSlider_d.getValue() == jSlider_e.getValue() && jSlider_d.getValue() != 0) {
            jSlider_e.setValue(0);
        }
        jPanel1.repaint();
    }

    void jSlider_m_stateChanged(ChangeEvent e) {
        // m is only displayed, on the M = line and in the sub-step 5 text.
        m = jSlider_m.getValue();
        jPanel1.repaint();
    }

    // Text fields accept only '-', '.', digits and backspace
    void jTextField1_keyTyped(KeyEvent e) {
        // Codes 45 to 57 are '-', '.', '/' and the digits 0 to 9. '/' (47) is cut out and
        // backspace (8) is let through. A sign or a point can still appear anywhere in the text,
        // so jBtnProv may meet input that does not parse.
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField2_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField3_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField4_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField5_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField6_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField7_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    void jTextField8_keyTyped(KeyEvent e) {
        if ((e.getKeyChar()<45 || e.getKeyChar()>57 || e.getKeyChar()==47) && e.getKeyChar()!=8)
            e.consume();
    }

    /**
     * Builds the interface with absolute positions. The content pane and the drawing panel use no
     * layout manager, so every component is placed by setBounds here or by setLocation calls from
     * paint.
     */
    private void jbInit() throws Exception {  

getContentPane().setBackground(cvBody);
setForeground(Color.lightGray);
    // The size that main reuses as the preferred frame size.
    this.setSize(new Dimension(555, 570)); 
getContentPane().setLayout(null);
// Templates supplies shared colours and fonts. jLabel1 is the title line, whose font paint sets
// again from the measured font size.
jLabel1.setForeground(Templates.KColorTitle);
jLabel1.setText("Упражнение");
jLabel1.setBounds(new Rectangle(-15, 5, 570, 19));
jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
jLabel2.setBackground(new Color(230, 230, 255));
jLabel2.setBounds(new Rectangle(460, 0, 114, 21));
jComboBoxTsh.setBackground(new Color(255, 255, 255));
jComboBoxTsh.setFont(new java.awt.Font("Dialog", 1, 12));
jComboBoxTsh.setOpaque(false);
jComboBoxTsh.setRequestFocusEnabled(false);
jComboBoxTsh.setMaximumRowCount(12);
jComboBoxTsh.setBounds(new Rectangle(535, 395, 80, 20));
jComboBoxTsh.addItemListener(new java.awt.event.ItemListener() {
  public void itemStateChanged(ItemEvent e) {
    jComboBoxTsh_itemStateChanged(e);
  }
});
jComboBoxTsh.addItem("1");
jComboBoxTsh.addItem("0.75");
jComboBoxTsh.addItem("0.5");
jTextField1.setBackground(new Color(247, 247, 255));
jTextField1.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField1.setForeground(Templates.ColorText);
jTextField1.setOpaque(false);
jTextField1.setText("0");
// Fields 1 to 6 sit in one row on the second solution line, at 403 − 67 + y_top, matching the
// coefficient slots drawn at step 1.
jTextField1.setBounds(new Rectangle(105, 403+y_top-67, 33, 16));
jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
jTextField2.setBounds(new Rectangle(169, 403 + y_top - 67, 33, 16));
jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
jTextField2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField2.setForeground(Templates.ColorText);
jTextField2.setOpaque(false);
jTextField2.setText("0");
jTextField2.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField2.setBackground(new Color(247, 247, 255));
jTextField3.setBounds(new Rectangle(234, 403 + y_top - 67, 33, 16));
jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
jTextField3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField3.setForeground(Templates.ColorText);
jTextField3.setOpaque(false);
jTextField3.setText("0");
jTextField3.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField3.setBackground(new Color(247, 247, 255));
jTextField4.setBounds(new Rectangle(282, 403 + y_top - 67, 33, 16));
jTextField4.setHorizontalAlignment(SwingConstants.CENTER);
jTextField4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField4.setForeground(Templates.ColorText);
jTextField4.setOpaque(false);
jTextField4.setText("0");
jTextField4.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField4.setBackground(new Color(247, 247, 255));
jTextField5.setBounds(new Rectangle(349, 403 + y_top - 67, 33, 16));
jTextField5.setHorizontalAlignment(SwingConstants.CENTER);
jTextField5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField5.setForeground(Templates.ColorText);
jTextField5.setOpaque(false);
jTextField5.setText("0");
jTextField5.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField5.setBackground(new Color(247, 247, 255));
jTextField6.setBounds(new Rectangle(414, 403 + y_top - 67, 33, 16));
jTextField6.setHorizontalAlignment(SwingConstants.CENTER);
jTextField6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField6.setForeground(Templates.ColorText);
jTextField6.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField6.setOpaque(false);
jTextField6.setText("0");
jTextField7.setHorizontalAlignment(SwingConstants.CENTER);
jTextField7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField7.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField7.setBackground(new Color(247, 247, 255));
jTextField7.setBounds(new Rectangle(395, 403 + y_top - 67, 50, 16));
jTextField7.setForeground(Templates.ColorText);
jTextField7.setOpaque(false);
jTextField7.setText("0");
jTextField8.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField8.setBackground(new Color(247, 247, 255));
jTextField8.setBounds(new Rectangle(460, 403 + y_top - 67, 50, 16));
jTextField8.setHorizontalAlignment(SwingConstants.CENTER);
jTextField8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField8.setForeground(Templates.ColorText);
jTextField8.setOpaque(false);
// Starting text of field 8; jBtnNew and jBtnNext replace it with 0.
jTextField8.setText("-0.325");
jBtnProv.setBackground(new Color(220, 230, 250));
jBtnProv.setForeground(new Color(0, 0, 60));
jBtnProv.setToolTipText("");
jBtnProv.setText("Проверка");
jBtnProv.setBounds(new Rectangle(204, 427, 103, 23));
jBtnProv.addMouseListener(new java.awt.event.MouseAdapter() {
  public void mouseClicked(MouseEvent e) {
    jBtnProv_mouseClicked(e);
  }
});
jRadioButton1.setBackground(new Color(255, 255, 255));
jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 14));
jRadioButton1.setForeground(Templates.ColorText);
jRadioButton1.setOpaque(false);
jRadioButton1.setText("");
jRadioButton1.setBounds(new Rectangle(181, 222, 170, 25));
// Item listeners fire on both selection and deselection, so each handler also runs when another
// handler calls setSelected(false) on its button.
jRadioButton1.addItemListener(new java.awt.event.ItemListener() {
  public void itemStateChanged(ItemEvent e) {
    jRadioButton1_itemStateChanged(e);
  }
});
jRadioButton2.setBackground(new Color(255, 255, 255));
jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 14));
jRadioButton2.setForeground(Templates.ColorText);
jRadioButton2.setOpaque(false);
jRadioButton2.setText("");
jRadioButton2.setBounds(new Rectangle(180, 258, 174, 25));
jRadioButton2.addItemListener(new java.awt.event.ItemListener() {
  public void itemStateChanged(ItemEvent e) {
    jRadioButton2_itemStateChanged(e);
  }
});
jRadioButton3.setBackground(new Color(255, 255, 255));
jRadioButton3.setFont(new java.awt.Font("Dialog", 1, 14));
jRadioButton3.setForeground(Templates.ColorText);
jRadioButton3.setOpaque(false);
jRadioButton3.setText("");
jRadioButton3.setBounds(new Rectangle(178, 287, 181, 26));
jRadioButton3.addItemListener(new java.awt.event.ItemListener() {
  public void itemStateChanged(ItemEvent e) {
    jRadioButton3_itemStateChanged(e);
  }
});
jButtonUvel.setBackground(Templates.ColorBtnBackground);
jButtonUvel.setFont(new java.awt.Font("SansSerif", 0, 14));
jButtonUvel.setBorder(BorderFactory.createRaisedBevelBorder());
jButtonUvel.setForeground(new Color(0, 0, 60));
jButtonUvel.setMargin(new Insets(0, 0, 0, 0));
jButtonUvel.setText("+");
// The zoom and pan buttons share one row in the scale box.
jButtonUvel.setBounds(new Rectangle(365, 323, 20, 20));
jButtonUvel.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jButtonUvel_actionPerformed(e);
  }
});
jButtonUmen.setBackground(Templates.ColorBtnBackground);
jButtonUmen.setFont(new java.awt.Font("SansSerif", 0, 14));
jButtonUmen.setForeground(new Color(0, 0, 60));
jButtonUmen.setBorder(BorderFactory.createRaisedBevelBorder());
jButtonUmen.setMargin(new Insets(0, 0, 0, 0));
jButtonUmen.setText("-");
jButtonUmen.setBounds(new Rectangle(390, 323, 20, 20));
jButtonUmen.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jButtonUmen_actionPerformed(e);
  }
});
jButtonLeft.setBackground(Templates.ColorBtnBackground);
jButtonLeft.setFont(new java.awt.Font("SansSerif", 0, 14));
jButtonLeft.setForeground(new Color(0, 0, 60));
jButtonLeft.setBorder(BorderFactory.createRaisedBevelBorder());
jButtonLeft.setMargin(new Insets(0, 0, 0, 0));
jButtonLeft.setText("←");
jButtonLeft.setBounds(new Rectangle(415, 323, 20, 20));
jButtonLeft.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jButtonLeft_actionPerformed(e);
  }
});
jButtonRight.setBackground(Templates.ColorBtnBackground);
jButtonRight.setFont(new java.awt.Font("SansSerif", 0, 14));
jButtonRight.setForeground(new Color(0, 0, 60));
jButtonRight.setBorder(BorderFactory.createRaisedBevelBorder());
jButtonRight.setMargin(new Insets(0, 0, 0, 0));
jButtonRight.setText("→");
jButtonRight.setBounds(new Rectangle(441, 323, 20, 20));
jButtonRight.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jButtonRight_actionPerformed(e);
  }
});
jButtonDown.setBackground(Templates.ColorBtnBackground);
jButtonDown.setFont(new java.awt.Font("SansSerif", 0, 14));
jButtonDown.setForeground(new Color(0, 0, 60));
jButtonDown.setBorder(BorderFactory.createRaisedBevelBorder());
jButtonDown.setMargin(new Insets(0, 0, 0, 0));
jButtonDown.setText("↓");
jButtonDown.setBounds(new Rectangle(466, 323, 20, 20));
jButtonDown.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jButtonDown_actionPerformed(e);
  }
});
jButtonUp.setBackground(Templates.ColorBtnBackground);
jButtonUp.setFont(new java.awt.Font("SansSerif", 0, 14));
jButtonUp.setForeground(new Color(0, 0, 60));
jButtonUp.setBorder(BorderFactory.createRaisedBevelBorder());
jButtonUp.setMargin(new Insets(0, 0, 0, 0));
jButtonUp.setText("↑");
jButtonUp.setBounds(new Rectangle(490, 323, 20, 20));
jButtonUp.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jButtonUp_actionPerformed(e);
  }
});
jBtnNext.setBackground(Templates.ColorBtnBackground);
jBtnNext.setFont(Templates.FontBtnStr);
jBtnNext.setForeground(new Color(0, 0, 60));
jBtnNext.setToolTipText("");
jBtnNext.setText("==>");
// Next and New sit in the bottom row; paint moves the check button to the step that uses it.
jBtnNext.setBounds(new Rectangle(270, 521, 100, 23));
jBtnNext.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jBtnNext_actionPerformed(e);
  }
});
jBtnNew.setBackground(Templates.ColorBtnBackground);
jBtnNew.setFont(Templates.FontBtn);
jBtnNew.setForeground(new Color(0, 0, 60));
jBtnNew.setText("Обновить");
jBtnNew.setBounds(new Rectangle(145, 521, 100, 23));
jBtnNew.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jBtnNew_actionPerformed(e);
  }
});
// keyTyped arrives before the typed character is in the document, so a handler that consumes the
// event keeps the character out of the field.
jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField1_keyTyped(e);
  }
});
jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField2_keyTyped(e);
  }
});
jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField3_keyTyped(e);
  }
});
jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField4_keyTyped(e);
  }
});
jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField5_keyTyped(e);
  }
});
jTextField6.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField6_keyTyped(e);
  }
});
jTextField7.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField7_keyTyped(e);
  }
});
jTextField8.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyTyped(KeyEvent e) {
    jTextField8_keyTyped(e);
  }
});

jPanel1.setBackground(cvBody);
// The drawing panel covers almost the whole applet, so its paintComponent draws every box and line
// of text, and nearly all controls end up as its children.
jPanel1.setBounds(new Rectangle(15, 0, 540, 590));
// Moves over the buttons, sliders or text fields go to those components. This listener sees only
// moves over the panel itself or over the labels.
jPanel1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
  public void mouseMoved(MouseEvent e) {
    jPanel1_mouseMoved(e);
  }
});
// Clicks on a button, slider or text field are delivered there, not to this listener.
jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
  public void mouseClicked(MouseEvent e) {
    jPanel1_mouseClicked(e);
  }
});

// A JSlider starts with the range 0 to 100 and the value 50, so the limits are set before the
// value. A listener added after setValue receives no event for that call.
jSlider_C2.setMaximum(2);
jSlider_C2.setMinimum( -2);
jSlider_C2.setBackground(Color.white);
jSlider_C2.setToolTipText("параметр \"C2\"");
jSlider_C2.setBounds(new Rectangle(358, 485, 118, 20));
jSlider_C2.setValue(0);
jSlider_C2.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_C2_stateChanged(e);
  }
});
jSlider_e.setBounds(new Rectangle(197, 486, 127, 18));
jSlider_e.setMaximum(1);
jSlider_e.setMinimum( -1);
jSlider_e.setMinorTickSpacing(0);
jSlider_e.setBackground(Color.white);
jSlider_e.setMinimumSize(new Dimension(36, 24));
jSlider_e.setToolTipText("параметр \"e\"");
jSlider_e.setValue(0);
jSlider_e.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_e_stateChanged(e);
  }
});
// C1's value is set while the slider still has its default range, and the range is then narrowed
// to −2 to 2. The value 0 stays in range, so it is unchanged.
jSlider_C1.setValue(0);

jSlider_C1.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_C1_stateChanged(e);
  }
});

jSlider_C1.setToolTipText("параметр \"C1\"");
jSlider_C1.setBounds(new Rectangle(358, 466, 118, 18));
jSlider_C1.setMinimum( -2);
jSlider_C1.setBackground(Color.white);
jSlider_C1.setMajorTickSpacing(0);
jSlider_C1.setMaximum(2);
jSlider_a.setMajorTickSpacing(0);
// Setting the maximum to 7 pulls the default value 50 down to 7 before setValue(1).
jSlider_a.setMaximum(7);
jSlider_a.setMinimum(1);
jSlider_a.setBackground(Color.white);
jSlider_a.setToolTipText("параметр \"a\"");
jSlider_a.setBounds(new Rectangle(40, 465, 119, 19));
jSlider_a.setValue(1);
jSlider_a.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_a_stateChanged(e);
  }
});
jSlider_b.setMajorTickSpacing(0);
jSlider_b.setMaximum(7);
jSlider_b.setMinimum(1);
jSlider_b.setMinorTickSpacing(0);
jSlider_b.setBackground(Color.white);
jSlider_b.setToolTipText("параметр \"b\"");
jSlider_b.setBounds(new Rectangle(40, 486, 119, 18));
jSlider_b.setValue(1);
jSlider_b.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_b_stateChanged(e);
  }
});
jSlider_d.setBounds(new Rectangle(197, 466, 127, 18));
jSlider_d.setMajorTickSpacing(0);
jSlider_d.setMaximum(1);
jSlider_d.setMinimum( -1);
jSlider_d.setMinorTickSpacing(0);
jSlider_d.setBackground(Color.white);
jSlider_d.setToolTipText("параметр \"d\"");
jSlider_d.setValue(0);
jSlider_d.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_d_stateChanged(e);
  }
});
jlbl_a.setFont(new java.awt.Font("Arial", Font.PLAIN, 16));
jlbl_a.setText("a:");
jlbl_a.setBounds(new Rectangle(26, 464, 14, 15));
jlbl_b.setFont(new java.awt.Font("Arial", Font.PLAIN, 16));
jlbl_b.setText("b:");
jlbl_b.setBounds(new Rectangle(26, 486, 16, 15));
jlbl_d.setFont(new java.awt.Font("Arial", Font.PLAIN, 16));
jlbl_d.setText("d:");
jlbl_d.setBounds(new Rectangle(186, 466, 16, 15));
jlbl_e.setFont(new java.awt.Font("Arial", Font.PLAIN, 16));
jlbl_e.setText("e:");
jlbl_e.setBounds(new Rectangle(186, 486, 16, 15));
jlbl_C1.setFont(new java.awt.Font("Arial", Font.PLAIN, 14));
jlbl_C1.setText("C1:");
jlbl_C1.setBounds(new Rectangle(338, 466, 25, 15));
jlbl_C2.setFont(new java.awt.Font("Arial", Font.PLAIN, 14));
jlbl_C2.setText("C2:");
jlbl_C2.setBounds(new Rectangle(338, 487, 27, 15));
jSlider_Eps1.setMajorTickSpacing(0);

// Only the minimum is set, so ε1 keeps the default maximum of 100, that is 1.00.
jSlider_Eps1.setMinimum( 1);

jSlider_Eps1.setBackground(Color.white);

jSlider_Eps1.setToolTipText("");

jSlider_Eps1.setBounds(new Rectangle(422, 106, 91, 16));
jSlider_Eps1.setValue(1);
// The listener is added after setValue(1), so Epsilo1 keeps its initial 0.01 rather than being set
// by an event.
jSlider_Eps1.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_Eps1_stateChanged(e);
  }
});
// This listener exists before setValue(25), so that call sets Epsilo2 to 0.25 through the handler.
jSlider_Eps2.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_Eps2_stateChanged(e);
  }
});
jSlider_Eps2.setValue(25);
jSlider_Eps2.setBounds(new Rectangle(422, 130, 91, 16));
jSlider_Eps2.setToolTipText("");
jSlider_Eps2.setBackground(Color.white);
jSlider_Eps2.setMinimum(1);
jSlider_Eps2.setMajorTickSpacing(0);
jSlider_Eps2.setMaximum(100);
jSlider_m.setMaximum(25);
jSlider_m.setMajorTickSpacing(0);
jSlider_m.setMinimum(1);
jSlider_m.setBackground(Color.white);
jSlider_m.setToolTipText("");
jSlider_m.setBounds(new Rectangle(422, 152, 91, 16));
jSlider_m.setValue(10);
jSlider_m.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_m_stateChanged(e);
  }
});
jCheckBox_rezult.setBackground(Color.white);
jCheckBox_rezult.setFont(new java.awt.Font("Arial", Font.BOLD | Font.ITALIC, 14));
jCheckBox_rezult.setForeground(new Color(180, 0, 60));
jCheckBox_rezult.setText("Ваш результат");
jCheckBox_rezult.setBounds(new Rectangle(205, 457, 145, 23));
// Starts hidden and selected, so the result box appears as soon as paint reaches Exit.
jCheckBox_rezult.setVisible(false);
jCheckBox_rezult.setSelected(true);
jCheckBox_rezult.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jCheckBox_rezult_actionPerformed(e);
  }
});
this.getContentPane().add(jPanel1, null);
jPanel1.setLayout(null);
this.getContentPane().add(jLabel2, null);

       // An AWT component can have only one parent: adding these sliders and labels to jPanel1
       // below removes them from the content pane, so they end up on the panel.
       this.getContentPane().add(jSlider_a, null);
       this.getContentPane().add(jlbl_a, null);
       this.getContentPane().add(jSlider_d, null);
       this.getContentPane().add(jlbl_d, null);
       this.getContentPane().add(jSlider_C1, null);
       this.getContentPane().add(jlbl_C1, null);
       this.getContentPane().add(jSlider_C2, null);
       this.getContentPane().add(jSlider_e, null);
       this.getContentPane().add(jSlider_b, null);
       this.getContentPane().add(jlbl_C2, null);
       this.getContentPane().add(jlbl_e, null);
       this.getContentPane().add(jlbl_b, null);
       jPanel1.add(jlbl_a, null);
       jPanel1.add(jlbl_b, null);
       jPanel1.add(jlbl_d, null);
       jPanel1.add(jlbl_e, null);
       jPanel1.add(jlbl_C1, null);
       jPanel1.add(jlbl_C2, null);
       this.getContentPane().add(jLabel2, null);
       this.getContentPane().add(jSlider_Eps1, null);
       this.getContentPane().add(jSlider_Eps2, null);
       this.getContentPane().add(jSlider_m, null);
       jPanel1.add(jSlider_a, null);
       jPanel1.add(jSlider_C2, null);
       jPanel1.add(jSlider_e, null);
       jPanel1.add(jSlider_C1, null);
       jPanel1.add(jSlider_b, null);
       jPanel1.add(jSlider_d, null);
       jPanel1.add(jSlider_Eps1, null);
       jPanel1.add(jSlider_Eps2, null);
       jPanel1.add(jSlider_m, null);
       jPanel1.add(jCheckBox_rezult, null);
       // Fields, radio buttons and buttons are children of the panel, which is how paint can show,
       // hide and move them.
       jPanel1.add(jTextField1, null);
       jPanel1.add(jTextField2, null);
       jPanel1.add(jLabel1, null);
      
       jPanel1.add(jTextField3, null);     
       jPanel1.add(jTextField4, null);
       jPanel1.add(jTextField5, null);
       jPanel1.add(jTextField6, null);
       jPanel1.add(jTextField7, null);
       
       jPanel1.add(jTextField8, null);
       
       jPanel1.add(jRadioButton1, null);
       jPanel1.add(jRadioButton2, null);
       jPanel1.add(jRadioButton3, null);
       jPanel1.add(jComboBoxTsh, null);
       //добавление кнопок
       jPanel1.add(jBtnNew, null);
       jPanel1.add(jBtnNext, null);
       jPanel1.add(jBtnProv, null);
       jPanel1.add(jButtonUvel, null);
       jPanel1.add(jButtonUmen, null);
       jPanel1.add(jButtonLeft, null);
       jPanel1.add(jButtonRight, null);
       jPanel1.add(jButtonUp, null);
       jPanel1.add(jButtonDown, null);
  }

    //возврат одной из производных, умноженной на -1
    public double napr1(double xx1, double xx2) {
        // Antigradient component for the direction d_k = −∇f(x_k). Negating a value that grad1 has
        // already rounded leaves it rounded.
        return (Round(-1 * this.grad1(xx1, xx2)));
    }

    public double napr2(double xx1, double xx2) {
        return (Round(-1 * this.grad2(xx1, xx2)));
    }

    //возврат нормы вектора градиента
    public double normaGrad(double xx1, double xx2) {
        // Euclidean norm of the rounded components, rounded again; (3, −4) gives 5.
        return (Round(Math.sqrt(this.grad1(xx1, xx2) * this.grad1(xx1, xx2) + this.grad2(xx1, xx2) * this.grad2(xx1, xx2))));
    }

    //возврат расстояния между точками (xx11, xx12) и (xx21, xx22)
    public double normaTchk(double xx11, double xx12, double xx21, double xx22) {
        // Distance between two points; (1, 1) and (1.3, 1.4) give 0.5.
        return (Round(Math.sqrt((xx21 - xx11) * (xx21 - xx11) + (xx22 - xx12) * (xx22 - xx12))));
    }

    //отрисовка осей абсцисс и ординат в поле изображения
    public void oXoYm(Graphics g, int m) {
        //рассчет положения начала координат в зависимости от положения изображения графика в поле рисования
        int xx = xGraph + (aGraph / 2);
        // Origin in screen pixels after panning. Each axis is drawn only when the origin's row or
        // column falls inside the plot.
        int yy = yGraph + (bGraph / 2);

        xx = xx + x0;
        yy = yy - y0;

        int i;
        g.setColor(Color.black);

        // Sets Stringer's fonts for the axis names drawn below.
        Stringer.fonts[0] = new Font("SansSerif", 0, 11);
        Stringer.fonts[1] = new Font("SansSerif", 0, 7);
        Stringer.fonts[2] = new Font("SansSerif", 0, 7);

        if (yy > yGraph && yy < yGraph + bGraph) {
            //Ox
            g.drawLine(xGraph + 1, yy, xGraph + aGraph - 1, yy);
            g.drawLine(xGraph + aGraph - 12, yy - 3, xGraph + aGraph - 1, yy);
            g.drawLine(xGraph + aGraph - 12, yy + 3, xGraph + aGraph - 1, yy);

            Stringer.drawString("x_{ 1}", xGraph + aGraph - 13, yy - 9);

            //вправо от нуля
            i = 0;
            // Ticks are m pixels apart starting at the origin, and the callers pass M, so tick i
            // marks the coordinate i. The loop counts from the origin even when it lies off to one
            // side, which keeps the labels correct, and only ticks inside the plot are drawn.
            for (int x = xx; x < xGraph + aGraph - 14; x += m) {
                if (x > xGraph && x < xGraph + aGraph) {         //отметка шкалы

                    g.setFont(new Font("SansSerif", 1, 11));

                    g.drawLine(x, yy - 2, x, yy + 2);

                    g.setFont(new Font("SansSerif", 0, 11));

                    // Two-digit labels are shifted further left to stay centred under their tick.
                    // The origin's own label is the single 0 drawn at the end.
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
            // Same walk to the left with negative labels; values of −10 and below need more room
            // for the sign.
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
            // Screen y grows downward, so below the origin the labels count down from −1.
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
            // Above the origin the labels count up from 1.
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
        if (xx > xGraph && xx < xGraph + aGraph && yy > yGraph && yy < yGraph + bGraph) {
            g.drawString("0", xx - 8, yy + 12);
        }

    }

    //Нахождение модуля разности между значением Z в точке (xx11, xx12) и в точке (xx21, xx22)
    public double raznost(double xx11, double xx12, double xx21, double xx22) {
        // Absolute change of f between the two points; the order of the points does not matter.
        return (Round(Math.abs(this.znachF(xx21, xx22) - this.znachF(xx11, xx12))));
    }

    //Нахождение шага до минимума антиградиентным методом
    public double shagT(Graphics g, double xx1, double xx2, double dd1, double dd2) {
        // Exact line search for the quadratic. With f = A1·x1² + B1·x1 + C1·x1x2 + D1·x2 + E1·x2²
        // + const, setting φ'(t) = 0 for φ(t) = f(x + t·d) gives t = −∇f(x)·d / (dᵀHd). The local
        // C1 shadows the field C1 and is the x1x2 coefficient 2(ad + be).
        double A1 = this.a + this.b * this.e * this.e;
        double B1 = -2 * (this.a * this.Cx + this.b * this.e * this.Cy);
        double C1 = 2 * (this.a * this.d + this.b * this.e);
        double D1 = -2 * (this.a * this.d * this.Cx + this.b * this.Cy);
        double E1 = this.a * this.d * this.d + this.b;
        // Worked example with a = b = 1, d = e = 0, Cx = 1, Cy = 0, x = (2, 3) and d = (−2, −6):
        // the numerator is 8 − 4 + 36 = 40 and the denominator 8 + 72 = 80, so t = 0.5 and x + t·d
        // = (1, 0), the minimum. A zero direction gives 0/0, a NaN that Round turns into 0.
        double shag = (-2 * A1 * xx1 * dd1 - B1 * dd1 - C1 * xx1 * dd2 - C1 * xx2 * dd1 - D1 * dd2 - 2 * E1 * xx2 * dd2)
                / (2 * A1 * dd1 * dd1 + 2 * C1 * dd1 * dd2 + 2 * E1 * dd2 * dd2);
        return (Round(shag));
    }

    //нахождение первой координаты точки xx1 + t * dd1
    public double tochka1(double xx1, double dd1, double t) {
        // Returns x_k + t·d_k, rounded; tochka2 does the same for the second coordinate.
        return (Round(xx1 + t * dd1));
    }

    //нахождение второй координаты точки xx2 + t * dd2
    public double tochka2(double xx2, double dd2, double t) {
        return (Round(xx2 + t * dd2));
    }

    //нахождение значения функции в точке (xx21, xx22)
    public double znachF(double xx21, double xx22) {
        // f itself, rounded. At (2, 3) with a = b = 1, d = e = 0, Cx = 1 and Cy = 0 it is 10.
        return (Round(this.a * (xx21 - this.Cx + this.d * xx22) * (xx21 - this.Cx + this.d * xx22)
                + this.b * (xx22 + this.e * xx21 - this.Cy) * (xx22 + this.e * xx21 - this.Cy)));
    }


  /**
   * Drawing surface for the whole exercise. Each paint draws the plot first, then masks anything
   * that spilled out of it, then the boxes, the formulas and the text of the current step. Along
   * the way it shows or hides the controls and computes the direction, the step length and the
   * next iterate for the sub-steps that need them.
   */
  static class Panel_mypaint extends JPanel
  {
   private ZalreVo applet;

   Panel_mypaint(ZalreVo applet)
    {
     this.applet = applet;
    }
   /**
    * Painting here has side effects beyond drawing. It fixes the start point; writes d, t_shag,
    * x1, x2, k2, Proverka, Flag and Iter; and changes which components are visible and where they
    * sit. The exercise therefore needs a paint at each step before the next button press.
    */
   public void paintComponent(Graphics g) 
    {
     super.paintComponent(g);        
     // Passes this paint's Graphics to Stringer, which draws the marked-up formula strings below.
     Stringer.setGraphics(g);                               
                 
     // ds becomes 14 when a fixed reference sentence fits within 430 pixels in bold 14-point
     // Dialog, and 11 otherwise. The title label, the check button and the formula fonts are sized
     // from it, so the text still fits when the platform fonts are larger.
     int ds = 11;                          
          
     g.setFont(new Font("Dialog", 1, 14));
     FontMetrics F = g.getFontMetrics();
     String s = "Идея поиска минимума функции методом Флетчера-Ривса";
     
      if (F.stringWidth(s) <=430)
       ds = 14;
  
      else ds =11;

      applet.jLabel1.setFont(new Font("Dialog", 1, ds+2));            
      applet.jBtnProv.setFont(new Font("Dialog", 1, ds-2));
      Stringer.fonts[0] = new Font("Dialog", 1, ds);  
      Stringer.fonts[1] = new Font("Dialog", 1, ds-3);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds-3);
      g.setFont(new Font("Dialog", 1, ds));      
      FontMetrics f = g.getFontMetrics();
      int sm2;      
      
      // White plot area; the curves, axes, path and points are drawn on it next.
      g.setColor( applet.cvFrame);
      g.fillRect( 2,77,340,283 );

      applet.oXoYm(g, applet.M);
      // Level curves f = 0 (the minimum marker), 2, 7, 17 and 30. Each call also reloads the
      // function parameters from the sliders.
      applet.Ellips(g,0);
      applet.Ellips(g,2);
      applet.Ellips(g,7);
      applet.Ellips(g,17);
      applet.Ellips(g,30);                 
                                                  
      // The start point is always the last one picked at step 0, because index 0 is overwritten
      // here on every paint.
      applet.x1[0] = applet.x_nach;
      applet.x2[0] = applet.y_nach;       
               
      // Dashed projections of the start point onto both axes, 5 pixels drawn and 5 skipped. The
      // four quadrant cases only order the loop bounds, so that each loop runs from the smaller
      // screen coordinate to the larger one.
      g.setColor( new Color( 130 ,0, 20 ) );
      if ( (applet.x1[0]>=0) & (applet.x2[0]>=0)  )
       {
        int s0 = (int)( applet.M*(-applet.x2[0]) ) - applet.y0 + applet.yGraph + applet.bGraph/2;
        int s1 = -applet.y0 + applet.yGraph + applet.bGraph/2;
        for ( int r = s0 ; r < s1 ; r = r + 10 )
          g.drawLine( ((int)(applet.M*(applet.x1[0]))) + applet.x0 + applet.xGraph + applet.aGraph/2, r  , ((int)(applet.M*(applet.x1[0]))) + applet.x0 + applet.xGraph + applet.aGraph/2, r + 5 );
         s0 =  applet.x0 + applet.xGraph + applet.aGraph/2;
         s1 = (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2;
        for ( int r = s0 ; r < s1 ; r = r + 10 )         
          g.drawLine( r , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2, r + 5  , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2);
       }
      if ( (applet.x1[0]>=0) & (applet.x2[0]<0)  )
       {
        int s0 = -applet.y0 + applet.yGraph + applet.bGraph/2;
        int s1 = (int)( applet.M*(-applet.x2[0]) ) - applet.y0 + applet.yGraph + applet.bGraph/2;                 
        for ( int r = s0 ; r < s1 ; r = r + 10 )
          g.drawLine( (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2, r , (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2, r + 5 );
         s0 =  applet.x0 + applet.xGraph + applet.aGraph/2;
         s1 = (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2;
        for ( int r = s0; r < s1 ; r = r + 10 )                   
          g.drawLine( r , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2, r + 5  , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2 );
       }             
      if ( (applet.x1[0]<0) & (applet.x2[0]>=0)  )
       {
        int s0 = (int)( applet.M*(-applet.x2[0]) ) - applet.y0 + applet.yGraph + applet.bGraph/2;
        int s1 = -applet.y0 + applet.yGraph + applet.bGraph/2;
        for ( int r = s0 ; r < s1 ; r = r + 10 )
          g.drawLine( (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2, r  , (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2, r + 5 );
         s0 = (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2;
         s1 = applet.x0 + applet.xGraph + applet.aGraph/2;         
        for ( int r = s0; r < s1 ; r = r + 10 )         
         g.drawLine( r , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2, r + 5  , (int)(applet.M*(-applet.x2[0]))- applet.y0 + applet.yGraph + applet.bGraph/2 );
       }
      if ( (applet.x1[0]<0) & (applet.x2[0]<0)  )
       {
        int s0 = -applet.y0 + applet.yGraph + applet.bGraph/2;
        int s1 = (int)( applet.M*(-applet.x2[0]) ) - applet.y0 + applet.yGraph + applet.bGraph/2;        
        for ( int r = s0; r < s1 ; r = r + 10 )
          g.drawLine( (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2, r  , (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2, r + 5 );
         s0 = (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2;
         s1 = applet.x0 + applet.xGraph + applet.aGraph/2;
        for ( int r = s0 ; r < s1 ; r = r + 10 )                   
          g.drawLine( r , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2, r + 5  , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2 );
       }        
      // Draws the segment from x_Iter to x_Iter + d_Iter while shag is 7 to 10. shag is compared
      // with fixed values here, so this covers iteration 0 only; the block after the direction
      // covers every iteration.
      if ( (applet.shag >= 7) & (applet.shag < 11) )
       {                
        g.setColor( new Color(0,0,80) );                
        g.drawLine( (int)(applet.M*(applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2,(int)(applet.M*(applet.d1[applet.Iter]+applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2,(int)(applet.M*(-applet.d2[applet.Iter]-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2 );        
       }      
       
      // The direction is computed while sub-step 7 is painted, from the current iterate, and
      // sub-steps 8 to 11 use it after that.
      if ( (applet.shag == 7 + applet.Iter*11)   )     
       {        
         applet.d1[applet.Iter] = applet.napr1(applet.x1[applet.Iter],applet.x2[applet.Iter]);
         applet.d2[applet.Iter] = applet.napr2(applet.x1[applet.Iter],applet.x2[applet.Iter]);                    
       }
      if ( (applet.shag == 7 + applet.Iter*11) | (applet.shag == 8 + applet.Iter*11) | (applet.shag == 9 + applet.Iter*11) | (applet.shag == 10 + applet.Iter*11) )
       {
        g.setColor( new Color(0,0,80) );        
        g.drawLine( (int)(applet.M*(applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2,(int)(applet.M*(applet.d1[applet.Iter]+applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2,(int)(applet.M*(-applet.d2[applet.Iter]-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2 );        
       }  
      // The next iterate is built at sub-step 11 from t_shag[Iter]. That value is only filled
      // while sub-step 10 is painted, below, so a repaint at sub-step 10 must come first. k2
      // then becomes Iter+1, so the path and point loops below include the new point. x1 and x2
      // must hold at least Iter+2 entries.
      if (  (applet.shag == 11+applet.Iter*11) )
       {
        applet.x1[applet.Iter+1] = applet.tochka1(applet.x1[applet.Iter],applet.d1[applet.Iter],applet.t_shag[applet.Iter]);
        applet.x2[applet.Iter+1] = applet.tochka2(applet.x2[applet.Iter],applet.d2[applet.Iter],applet.t_shag[applet.Iter]);
        applet.k2 = applet.Iter+1 ;
       }

      // Draws a path segment from x_jj to x_jj+1 for every point computed so far. k2 is 0 until
      // the first sub-step 11, so until then no segment is drawn.
      for (int jj=0;jj<applet.k2;jj++ )
       {
        g.setColor( new Color( 0 , 0, 80 ) );
        g.drawLine( (int)(applet.M*(applet.x1[jj])) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[jj])) - applet.y0 + applet.yGraph + applet.bGraph/2,(int)(applet.M*applet.x1[jj+1]) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[jj+1])) - applet.y0 + applet.yGraph + applet.bGraph/2 );
       }  
            
      // r1 and r2 keep their values from the last loop pass, which is point k2. The final-point
      // label below reuses them.
      int r1 = 0;
      int r2 = 0;
      // Every point up to x_k2 gets a 6-pixel dot and a label. The label offsets depend on the
      // point's quadrant, so the text sits away from the axes.
      for (int jj=0;jj<=applet.k2;jj++ )
       {                
        // This method only ever sets vib_nach to true, so it stays set once shag passes 0. The
        // second colour test runs after the first and wins when both hold. Points are therefore
        // red only while Exit is 0 and vib_nach is true, and dark red otherwise.
        if (applet.shag > 0) applet.vib_nach = true;                       
        if ( (applet.Exit == 0) | (applet.vib_nach  )  ) g.setColor( Color.red );
        if ((applet.Exit == 1) | (!applet.vib_nach  )  )  g.setColor( new Color( 130,0, 20 ) );  
        if ( (applet.x1[jj]>=0) & (applet.x2[jj]>=0)  )
          {r1 = 5; r2 = -2;}
        if ( (applet.x1[jj]>=0) & (applet.x2[jj]<0)  )
          {r1 = 6; r2 = 10;}
        if ( (applet.x1[jj]<0) & (applet.x2[jj]>=0)  )
          {r1 = -8; r2 = -2;}
        if ( (applet.x1[jj]<0) & (applet.x2[jj]<0)  )
          {r1 = 5; r2 = 13;}                                           
        g.fillOval( (int)(applet.M*(applet.x1[jj])) + applet.x0 + applet.xGraph + applet.aGraph/2 - 3, (int)(applet.M*(-applet.x2[jj])) - applet.y0 + applet.yGraph + applet.bGraph/2 - 3, 6,6);                
        applet.Ind_v(g, "x", jj+"", (int)(applet.M*(applet.x1[jj])) +applet.x0 + applet.xGraph + applet.aGraph/2 + r1 , (int)(applet.M*(-applet.x2[jj])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );               
       }
      
      // At the end the final point is drawn again in red and labelled x_k = x*. The label starts
      // where x_k2's label was placed, with the '=' 16 pixels and the x* 26 pixels further right.
      if (applet.Exit == 1)
       {
        g.setColor( (Color.red) );
        g.fillOval( (int)(applet.M*(applet.x1[applet.k2])) + applet.x0 + applet.xGraph + applet.aGraph/2 - 3, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 - 3, 6,6);
        applet.Ind_v(g, "x", applet.k2+"",(int)(applet.M*(applet.x1[applet.k2])) +  applet.x0 + applet.xGraph + applet.aGraph/2 + r1, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );                         
        g.drawString("=",(int)(applet.M*(applet.x1[applet.k2])) +  applet.x0 + applet.xGraph + applet.aGraph/2 + r1 + 16, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );
        applet.Ind_v(g, "x", "*",(int)(applet.M*(applet.x1[applet.k2])) +  applet.x0 + applet.xGraph + applet.aGraph/2 + r1 + 26, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );
       }
             
      // The path, dots and labels are drawn without clipping, so these four rectangles in the
      // background colour erase whatever spilled outside the plot before the boxes and text are
      // drawn on top.
      g.setColor( applet.cvBody );
      g.fillRect(  0,350,370,225 );
      g.fillRect(  0,0,3,474 );
      g.fillRect(  0,0,539,78 );
      g.fillRect(  343,78,200,484 ); 
      
      Stringer.fonts[0] = new Font("Dialog", 1, ds-2);
      Stringer.fonts[1] = new Font("Dialog", 1, ds-4);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds-4);         
      String ss = "";
      String ss1 = "";
      String ss2 = "";      
       
      // The title formula is f expanded: (a + b·e²)x1² − 2(a·Cx + b·e·Cy)x1 + 2(a·d + b·e)x1x2 −
      // 2(a·d·Cx + b·Cy)x2 + (a·d² + b)x2² + a·Cx² + b·Cy². A term is dropped when its coefficient
      // is 0, a coefficient of 1 is not written, and the sign in front follows the sign of the
      // inner sum. With a = b = 1, d = e = 0, Cx = 1 and Cy = 0 the line reads f = x1² − 2x1 + x2²
      // + 1.
      ss1 = "f(x_{1},x_{2}) = "+(applet.a+applet.b*applet.e*applet.e) +"x&{1}{2}";      
      if (applet.a+applet.b*applet.e*applet.e == 1 ) ss1 = "f(x_{1},x_{2}) = x&{1}{2}";
      ss = ss1;  
      
      if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy > 0)             
       ss1 =  " - "+ Math.abs(2*(applet.a*applet.Cx + applet.b*applet.e*applet.Cy)) +"x_{1}";
      if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy < 0)             
       ss1 =  " + "+ Math.abs(2*(applet.a*applet.Cx + applet.b*applet.e*applet.Cy)) +"x_{1}";
      if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy == 0) ss1 = "";
      if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy == 1) ss1 =  " - 2x_{1}";
      if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy == -1) ss1 =  " + 2x_{1}"; 
      
      ss = ss + ss1 ;
            
      if (applet.a*applet.d + applet.b*applet.e > 0)
       ss1 = " + " + Math.abs((2*(applet.a*applet.d + applet.b*applet.e)))+"x_{1}x_{2}";
      if (applet.a*applet.d + applet.b*applet.e < 0)
       ss1 = " - " + Math.abs((2*(applet.a*applet.d + applet.b*applet.e)))+"x_{1}x_{2}";
      if (applet.a*applet.d + applet.b*applet.e == 0) ss1 = "";
      if (applet.a*applet.d + applet.b*applet.e == 1) ss1 = " + 2x_{1}x_{2}";  
      if (applet.a*applet.d + applet.b*applet.e == -1) ss1 = " - 2x_{1}x_{2}";   
      
      ss = ss + ss1 ;

      if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy > 0)             
       ss1 = " - "+ Math.abs(2*((applet.a*applet.d*applet.Cx + applet.b*applet.Cy)))+"x_{2}";
      if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy < 0)             
       ss1 =  " + "+ Math.abs(2*(applet.a*applet.d*applet.Cx + applet.b*applet.Cy))+"x_{2}";
      if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy == 0) ss1 = "";
      if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy == 1) ss1 = " - 2x_{2}" ;
      if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy == -1) ss1 = " + 2x_{2}" ;
      
      ss = ss + ss1 ;
            
      // The x2² coefficient a·d² + b is at least 1, so this term is always present.
      ss1 = " + "+ (applet.a*applet.d*applet.d + applet.b) +"x&{2}{2}";      
      if (applet.a*applet.d*applet.d + applet.b == 1 ) ss1 = " + x&{2}{2}";      
      ss = ss + ss1 ;            
      ss1 = " + " + (applet.a*applet.Cx*applet.Cx + applet.b*applet.Cy*applet.Cy) + "" ;        
      if (applet.a*applet.Cx*applet.Cx + applet.b*applet.Cy*applet.Cy == 0 ) ss1 = "";            
      ss = ss + ss1;      
      g.setColor( new Color( 0 ,0, 220) );      
      Stringer.drawString(ss, 70, 55);
      
      // Section headings for the task, the scale box, the plot, the values box, the formulas box
      // and the solution area.
      g.setColor( Templates.KColorTitle );
      g.setFont(  Templates.KFontTitle );      
      g.drawString("Задача:  ", 7, 38);
      g.drawString(" Масштаб:", 360, 313);
      g.drawString("Графическая иллюстрация:", 7, 75);
      g.drawString(" Величины:", 360, 75);
      g.drawString(" Формулы:  ", 360, 210);
      g.drawString("Решение:  ", 7, 368);   
            
      g.setColor( new Color( 0 ,0, 80) );
      g.setFont( new java.awt.Font("SansSerif", Font.BOLD, 12) );
      g.drawString("Найти минимум функции методом наискорейшего градиентного спуска", 70, 38);
      
      // White boxes for the values, the formulas, the scale and the solution area below the plot;
      // they are filled here and framed next.
      g.setColor( applet.cvFrame );
      g.fillRect( 360,77,155,115 );
      g.fillRect( 360,212,155,80 );
      g.fillRect( 360,315,155,35 );
      g.fillRect( 2,370,513,139 );
      
      g.setColor( applet.cvRamFr );      
      g.drawRect( applet.xGraph,applet.yGraph,applet.aGraph,applet.bGraph );
      g.drawRect( 360,77,155,115 );
      g.drawRect( 360,212,155,80 );
      g.drawRect( 360,315,155,35 );
      g.drawRect( 2,370,513,139 );      
      
      g.setColor( Templates.ColorText );
      g.setFont( Templates.FontFormulaText );
      
      // Red arrows in the values box mark the quantity the current step is about: the start point
      // at step 0, ε1 at sub-step 4, ε2 at 13 and M at 5.
      if ( (applet.shag == 0  ) )
        applet.Strelka_Red( g , 368, 84-67+15 + applet.y_top );
      Templates.drawFormula(g, "x^{0} = ( " + (applet.x1[0]) + " ; " + (applet.x2[0]) +" )^{T}",   368 ,  84-67+15 + applet.y_top  , 
                                Templates.FontFormulaText, Templates.FontFormulaIndex);
      g.setColor( Templates.ColorText );
      if ( (applet.shag != 0 ) )
       {
        g.drawString("- нач." , 368 + g.getFontMetrics(Templates.FontFormulaText).stringWidth("x0 = ( "+ (applet.x1[0])+ " ; " + (applet.x2[0])+ " )T "), 84-67+15 + applet.y_top);
        g.drawString("точка" , 368 + g.getFontMetrics(Templates.FontFormulaText).stringWidth("x0 = ( "+ (applet.x1[0])+ " ; " + (applet.x2[0])+ " )T - "), 98-67+15 + applet.y_top );
       }
      if ( (applet.shag ==4 + applet.Iter*11) & (applet.Exit == 0)  )
        applet.Strelka_Red( g , 368, 104-67+15 + applet.y_top );
      Templates.drawFormula(g, "ε_{1} = " + applet.Epsilo1, 368 ,  104-67+15 + applet.y_top, 
                                Templates.FontFormulaText, Templates.FontFormulaIndex);
      g.setColor( Templates.ColorText );
      if ( (applet.shag ==13 + applet.Iter*11) & (applet.Exit == 0) )
        applet.Strelka_Red( g , 368, 129-67+15 + applet.y_top );
      Templates.drawFormula(g, "ε_{2} = " + applet.Epsilo2, 368 ,  129-67+15 + applet.y_top , 
                                Templates.FontFormulaText, Templates.FontFormulaIndex);  
          
      g.setFont(Templates.FontFormulaText );
      g.setColor( Templates.ColorText );
      // From step 1 on, a bracket groups ε1 and ε2 with the note that they are small numbers.
      if ( (applet.shag != 0  ) ) 
       {
        g.drawLine(427,(99-67+15) + applet.y_top, 436, (108-67+15)+ applet.y_top);
        g.drawLine(428,(123-67+15)+ applet.y_top, 435, (116-67+15) + applet.y_top);
        g.drawString("малые", 443, (112-67+15)+ applet.y_top);
        g.drawString("числа", 443, (127-67+15)+ applet.y_top);      
       }                        
      if ( (applet.shag == 5 + applet.Iter*11 )   )
        applet.Strelka_Red( g , 368, 150-67+15 + applet.y_top );
      g.drawString("\u041c = " + applet.m, 368 , 150-67+15 + applet.y_top);
      g.setColor( Templates.ColorText );
      if ( (applet.shag != 0  ) )
       {
        g.drawString("- предельное",368+g.getFontMetrics(Templates.FontFormulaText).stringWidth("M = 10 "), 150-67+15 + applet.y_top  );
        g.drawString("число итераций",368+g.getFontMetrics(Templates.FontFormulaText).stringWidth("M = 10 - "), 166-67+15 + applet.y_top  );
       }
           
      // ds is 14 or 11 at this point, so ds2 is 13.
      int ds2;
      if (ds == 10 )            
       ds2 = 12;                
      else ds2 = 13;      
      
      Stringer.fonts[0] = new Font("Dialog", 1, ds2);  
      Stringer.fonts[1] = new Font("Dialog", 1, ds2-3);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds2-3);  
      
      // The formulas box highlights the update formula at sub-step 11 and the direction formula at
      // sub-step 7, or at sub-step 6 once the right direction has been chosen.
      if ( (applet.shag == 11+applet.Iter*11) )
       {        
        g.setColor( Color.red );
        applet.Strelka_Red( g , 372, 277);                
       } 
      else g.setColor( new Color( 0 ,0, 80) );
      if (ds == 14 )            
       Stringer.drawString("x^{ k+1} = x^{ k} + t_{ k}d^{ k}", 368, 284  ); 
      else Stringer.drawString("x^{ k+1} = x^{ k} + t_{k} d^{k}", 368, 284   );                   
       
      if ( ((applet.shag == 7+applet.Iter*11) | ((applet.shag == 6+applet.Iter*11) & (applet.PrSh == 1)) )   )
       {        
        g.setColor( Color.red );
        applet.Strelka_Red( g , 369, 265  );                
       }        
      else g.setColor( new Color( 0 ,0, 80) );
      Stringer.drawString("d^{ k} =-∇f ( x^{ k} )", 368, 264  );       
             
      Stringer.fonts[0] = new Font("Dialog", 1, ds2-1);  
      Stringer.fonts[1] = new Font("Dialog", 1, ds2-3);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds2-2);
      f = g.getFontMetrics();
                        
      // Offsets for the gradient-norm formula, ‖∇f(x_k)‖² written as a sum over i of squared
      // partial derivatives and highlighted at sub-step 4. sm is a shared field that later steps
      // reuse as a scratch offset.
      applet.sm  = 4;      
      sm2 = 125;     
      if ( (applet.shag == 4+applet.Iter*11) )
       {
        g.setColor( Color.red );
        applet.Strelka_Red( g , 368, 110+sm2-3 );
       }       
      else g.setColor( new Color( 0 ,0, 80) );      
            
      // Two vertical strokes on each side form the double bars of the norm.
      g.drawLine( 364+applet.sm, 95+sm2, 364+applet.sm, 115+sm2  );
      g.drawLine( 366+applet.sm, 95+sm2, 366+applet.sm, 115+sm2  );      
      s = "∇f(x  )";
      Stringer.drawString("∇f(x^{k})", 369+applet.sm, 110+sm2  );      
      int tmp = f.stringWidth(s);      
      g.drawLine( 370+tmp+2+applet.sm , 95+sm2, 370+tmp+2+applet.sm  , 115+sm2  );     
      g.drawLine( 370+tmp+4+applet.sm , 95+sm2, 370+tmp+4+applet.sm  , 115+sm2  );
      Stringer.drawString(" ^{2}", 370+tmp+4+applet.sm, 105+sm2  );
      s = "  = ";      
      Stringer.drawString(s, 370+tmp+4+applet.sm, 110+sm2  );      
      // tmp walks the x position along the formula: after the '=' come the summation sign, its
      // limits, a large bracket, the fraction ∂f/∂x_i and the closing bracket with the square.
      tmp = 370+tmp+4+f.stringWidth(s);            

      Stringer.drawString("Σ", tmp+applet.sm, 110+sm2  );
      Stringer.drawString("Σ", tmp+3+applet.sm, 110+sm2  );            
      Stringer.fonts[0] = new Font("Dialog", 1, ds2-3);      
      Stringer.drawString("i=1", tmp+applet.sm, 120+sm2  );
      Stringer.drawString(" n", tmp+applet.sm, 97+sm2  );
      Stringer.fonts[0] = new Font("Dialog", 0, ds2+14);
      Stringer.drawString(" (", tmp+3+3+applet.sm, 113+sm2  ); 
      tmp = tmp+3+3+15;      
      g.drawLine( tmp+applet.sm , 106+sm2, tmp+28+applet.sm  , 106+sm2  );          
      tmp = tmp+3;                 
      Stringer.fonts[0] = new Font("Dialog", 1, ds2-1);
      Stringer.drawString("∂f(x)", tmp+applet.sm, 102+sm2  );
      Stringer.drawString("∂x&{i}{k}", tmp+3+applet.sm, 121+sm2  );
      tmp = tmp +22+4;
      Stringer.fonts[0] = new Font("Dialog", 0, ds2+14);
      Stringer.drawString(")", tmp+applet.sm, 113+sm2  ); 
      Stringer.fonts[0] = new Font("Dialog", 1, ds2-2);
      Stringer.drawString(" ^{2}", tmp+5+applet.sm, 103+sm2  );           
      
      FontMetrics F2 = g.getFontMetrics( Templates.KFontText );
    
      // Controls are shown only when the current step uses them; the six coefficient fields and
      // the check button appear at step 1 only with slog 2.
      if (applet.shag == 1)
       {         
        if (applet.slog ==2)
         {
          applet.jTextField1.setVisible(true);                 
          applet.jTextField2.setVisible(true);
          applet.jTextField3.setVisible(true);                 
          applet.jTextField4.setVisible(true);                 
          applet.jTextField5.setVisible(true);                 
          applet.jTextField6.setVisible(true);                                           
          applet.jBtnProv.setVisible(true); 
          applet.jBtnProv.setLocation(204, 427);          
         }         
       }
      else
       {       
        applet.jTextField1.setVisible(false);                 
        applet.jTextField2.setVisible(false);
        applet.jTextField3.setVisible(false);                 
        applet.jTextField4.setVisible(false);                 
        applet.jTextField5.setVisible(false);                 
        applet.jTextField6.setVisible(false);                                           
        applet.jBtnProv.setVisible(false);        
       }
      // & binds tighter than |, so this reads (sub-step 3 and slog > 0) or (sub-step 12 and slog >
      // 1). Field 8 is needed only for the second gradient component.
      if ( ( applet.shag == 3+applet.Iter*11) & (applet.slog > 0) |( applet.shag == 12+applet.Iter*11) & (applet.slog > 1)  )
       {
        if ( ( applet.shag == 12+applet.Iter*11) & (applet.slog > 1)  )
         {
          applet.jTextField7.setVisible(true);  
          applet.jTextField8.setVisible(false);          
         }
        else
         {
          applet.jTextField7.setVisible(true);  
          applet.jTextField8.setVisible(true);                  
         }
       }
      else 
       {        
        applet.jTextField7.setVisible(false);  
        applet.jTextField8.setVisible(false); 
       } 

      // The radio buttons appear at exactly the sub-steps their handlers judge.
      if ( ( applet.shag ==4 + applet.Iter*11) | ( applet.shag ==5 + applet.Iter*11) | ( applet.shag ==6 + applet.Iter*11) | ( applet.shag==13+applet.Iter*11) | ( applet.shag ==8 + applet.Iter*11) )
       {        
        applet.jRadioButton1.setVisible(true);                 
        applet.jRadioButton2.setVisible(true);
        applet.jRadioButton3.setVisible(true);
       }
      else
       {     
        applet.jRadioButton1.setVisible(false);                 
        applet.jRadioButton2.setVisible(false);
        applet.jRadioButton3.setVisible(false);                       
       }     
       
      g.setFont( Templates.KFontHelp );
      g.setColor( Templates.ColorHelp );                  
      // The rounding note is shown where typed or computed answers are rounded: step 1 with slog
      // 2, shag 3 with typed input, and shag 9. These shag values are fixed, so within the
      // iterations the note appears in the first one only.
      if ( (applet.shag == 1 ) & (applet.slog == 2)|(applet.shag == 3 ) & (applet.slog > 0)|(applet.shag ==9) & (applet.slog > 1)  )
       {        
        g.drawString("* Округление происходит до третьего знака после запятой." ,  80, 510-70 + applet.y_top );
       }                     
      g.setFont( Templates.KFontText );
      g.setColor( Templates.ColorText );      
      
      // All function and ε sliders are hidden first and shown again only at step 0, so the
      // function can be changed only before the run starts.
      applet.jSlider_a.setVisible(false);
      applet.jSlider_b.setVisible(false);
      applet.jSlider_d.setVisible(false);
      applet.jSlider_e.setVisible(false);
      applet.jSlider_C1.setVisible(false);
      applet.jSlider_C2.setVisible(false);                
      applet.jlbl_a.setVisible(false);   
      applet.jlbl_b.setVisible(false);   
      applet.jlbl_d.setVisible(false); 
      applet.jlbl_e.setVisible(false);
      applet.jlbl_C1.setVisible(false); 
      applet.jlbl_C2.setVisible(false);      
      applet.jSlider_Eps1.setVisible(false);
      applet.jSlider_Eps2.setVisible(false);           
      applet.jSlider_m.setVisible(false);
           
      if (applet.shag == -1)
       {
        g.drawString("При нажатии кнопки \"Обновить\" происходит смена варианта." , 30, 395 -67 + applet.y_top);  
       }                 
      if (applet.shag == 0)
       {
        applet.jSlider_a.setVisible(true);
        applet.jSlider_b.setVisible(true);
        applet.jSlider_d.setVisible(true);
        applet.jSlider_e.setVisible(true);
        applet.jSlider_C1.setVisible(true);
        applet.jSlider_C2.setVisible(true);   
        
        applet.jlbl_a.setVisible(true);   
        applet.jlbl_b.setVisible(true);   
        applet.jlbl_d.setVisible(true); 
        applet.jlbl_e.setVisible(true);
        applet.jlbl_C1.setVisible(true); 
        applet.jlbl_C2.setVisible(true);  
        
        applet.jSlider_Eps1.setVisible(true);
        applet.jSlider_Eps2.setVisible(true);                                
        applet.jSlider_m.setVisible(true);         
        
        
        // At step 0, a click inside the plot sets the start point. y0 is negated here and restored
        // after the branches, so the centre used matches the −y0 of the plotting formula. The two
        // negations must stay paired, or every later frame shifts vertically. All four branches
        // reduce to x = (xxx − cx)/M and y = (cy − yyy)/M, where (cx, cy) is the screen origin.
        // The int cast truncates toward zero at one decimal. Example: origin at 160, click at 203
        // and M 20 give 2.15, stored as 2.1; −2.37 would become −2.3.
        if ( (applet.xxx>applet.xGraph) & (applet.xxx<applet.xGraph+applet.aGraph) & (applet.yyy>applet.yGraph) & (applet.yyy<applet.yGraph+applet.bGraph) )
         {
          applet.y0 = -applet.y0;
          if ( (applet.xxx >= applet.x0 + applet.xGraph + applet.aGraph/2) & (applet.yyy <= applet.y0 + applet.yGraph + applet.bGraph/2) )
           {        
            applet.x_nach =( (double)(applet.xxx - (applet.x0 + applet.xGraph + applet.aGraph/2))/applet.M );
            applet.y_nach =( (double)(applet.y0 + applet.yGraph + applet.bGraph/2 - applet.yyy)/applet.M); 
            applet.x_nach = (int)(applet.x_nach*10)/10.0;
            applet.y_nach = (int)(applet.y_nach*10)/10.0;          
           }  
          if ( (applet.xxx >= applet.x0 + applet.xGraph + applet.aGraph/2) & (applet.yyy > applet.y0 + applet.yGraph + applet.bGraph/2) )
           {
            applet.x_nach =( (double)(applet.xxx - (applet.x0 + applet.xGraph + applet.aGraph/2))/applet.M );
            applet.y_nach =( (double)-(applet.yyy - (applet.y0 + applet.yGraph + applet.bGraph/2))/applet.M); 
            applet.x_nach = (int)(applet.x_nach*10)/10.0;
            applet.y_nach = (int)(applet.y_nach*10)/10.0;              
           }                             
          if ( (applet.xxx < applet.x0 + applet.xGraph + applet.aGraph/2) & (applet.yyy <= applet.y0 + applet.yGraph + applet.bGraph/2) )
           {
            applet.x_nach =( (double)-(applet.x0 + applet.xGraph + applet.aGraph/2 - applet.xxx)/applet.M );
            applet.y_nach =( (double)(applet.y0 + applet.yGraph + applet.bGraph/2 - applet.yyy)/applet.M); 
            applet.x_nach = (int)(applet.x_nach*10)/10.0;
            applet.y_nach = (int)(applet.y_nach*10)/10.0;                            
           }
          if ( (applet.xxx < applet.x0 + applet.xGraph + applet.aGraph/2) & (applet.yyy > applet.y0 + applet.yGraph + applet.bGraph/2) )
           {
            applet.x_nach = (-(double)(applet.x0 + applet.xGraph + applet.aGraph/2 - applet.xxx)/applet.M );
            applet.y_nach = (-(double)(applet.yyy - (applet.y0 + applet.yGraph + applet.bGraph/2))/applet.M); 
            applet.x_nach = (int)(applet.x_nach*10)/10.0;
            applet.y_nach = (int)(applet.y_nach*10)/10.0;                                        
           }
           
          applet.y0 = -applet.y0;           
         }      
    
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );                    
        // Solution lines are numbered 'k.j': 0.0, 0.1 and 0.2 for the steps that occur once, then
        // Iter followed by the sub-step label.
        g.drawString("0.0",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );     
        
        // Step 0 asks nothing, so Next may advance at once; the start point is whatever was last
        // picked.
        applet.Proverka = 1;
        
        g.drawString("Построим линии уровня функции f(x), зададим начальную", 45, 395 -67 + applet.y_top );              
        s = " = ( " + (applet.x1[applet.Iter]) + " ; " + (applet.x2[applet.Iter]) + " )";
        Templates.drawFormula( g, "точку x^{0}"+ s + "^{T} и начальные величины ε_{1}, ε_{2}, M", 12, 415 -67 + applet.y_top, 
                              Templates.KFontText, Templates.FontIndex );        
       }
      if (applet.shag == 1)
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString("0.1",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText ); 

        // With slog 2, the six fields are laid out between the printed '·x1+' and '·x2+' slots,
        // and Next is allowed only after a correct check.
        if ( applet.slog == 2 )
         {
          // jBtnProv computes the expected coefficients with gh, so it is set to the current e
          // here.
          applet.gh = applet.e;
          g.drawString("Вычислите градиент функции f(x) в произвольной точке", 45, 395 -67 + applet.y_top);             
          g.drawString( "∇f(x) = (", 45, 415 -67 + applet.y_top ); 
          
          Templates.drawFormula( g, "·x_{1}+", 78+F2.stringWidth("vf(x) = (  "), 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex ); 
                                                      
          Templates.drawFormula( g, "·x_{2}+", 204, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
                                            
          g.drawString( ";" , 271, 415 -67 + applet.y_top  );
          
          Templates.drawFormula( g, "·x_{1}+", 318, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
                                          
          Templates.drawFormula( g, "·x_{2}+", 384, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );  
                                                       
          Templates.drawFormula( g, ")^{T}", 450, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );                                   

          // Proverka is reset on each paint and set back to 1 only while PrSh is 1, so a wrong
          // check or an untouched step keeps Next from advancing.
          applet.Proverka = 0;
          if (applet.PrSh == 1)
           {
            g.setColor( new Color( 0 ,0, 220) );
            g.drawString("Правильно", 215, 480 -67 + applet.y_top); 
            // A correct answer disables the check button so the step cannot be checked again;
            // jBtnNext enables it again.
            applet.jBtnProv.setEnabled(false);
            applet.Proverka = 1;
           }   
          // A wrong answer shows the general formula ∇f = (∂f/∂x1, …, ∂f/∂xn)ᵀ.
          if (applet.PrSh == 2)
           {
            g.setColor( Color.red );
            g.drawString("Неправильно, формула для вычисления градиента:", 65, 465 -67 + applet.y_top);
                        
            applet.sm = 100;                
            s = "∇f(x) = ";
            g.drawString( s+"                ,...," , 45+ applet.sm, 487 -67 + applet.y_top); 
            g.drawLine(60 + (F2.stringWidth(s)) + applet.sm ,  484 -67 + applet.y_top, 105 + (F2.stringWidth(s))  + applet.sm , 484 -67 + applet.y_top);           
            g.drawString( "∂ f(x)", 65 + (F2.stringWidth(s)) + applet.sm , 480 -67 + applet.y_top ); 
            g.drawString( "∂ ", 70 + (F2.stringWidth(s)) + applet.sm , 495 -67 + applet.y_top ); 
            applet.Ind_n(g, "x", "1",80+ (F2.stringWidth(s)) + applet.sm, 495 -67 + applet.y_top);
                        
            applet.sm = 105;
            g.drawLine(185 + applet.sm, 484 -67 + applet.y_top, 230 + applet.sm, 484 -67 + applet.y_top);           
            g.drawString( "∂ f(x)", 190 + applet.sm, 480 -67 + applet.y_top ); 
            g.drawString( "∂ ", 195 + applet.sm , 495 -67 + applet.y_top ); 
            applet.Ind_n(g, "x", "n",205 + applet.sm, 495 -67 + applet.y_top);                           
            g.setFont( new Font("Dialog", 0, 24));                    
            g.drawString("(", 100 + applet.sm, 490 -67 + applet.y_top); 
            g.drawString(")", 230 + applet.sm, 490 -67 + applet.y_top);       
            g.setFont( new Font("Dialog", 1, 12)); 
            g.drawString("T", 236 + applet.sm, 478 -67 + applet.y_top);                                                                       
           }   
         }
        else
         {                                              
          // Otherwise the gradient is printed with the same coefficients the check uses: ∂f/∂x1 =
          // 2(a + b·e²)x1 + 2(a·d + b·e)x2 − 2(a·Cx + b·e·Cy) and ∂f/∂x2 = 2(a·d + b·e)x1 + 2(a·d²
          // + b)x2 − 2(a·d·Cx + b·Cy). With a = b = 1, d = e = 0, Cx = 1 and Cy = 0 it reads (2x1
          // − 2 ; 2x2)ᵀ.
          g.drawString( "Вычислим градиент функции f(x) в произвольной точке", 45, 395 -67 + applet.y_top);   
          ss1 =""; ss2 =""; ss = "" ;
          ss =  ""+ (2*applet.a + 2*applet.b*applet.e*applet.e) +"x_{1}"; 
          ss1 = ss;
          ss ="";            
          if (2*applet.a*applet.d + 2*applet.b*applet.e > 0)
           ss =" + " + Math.abs((2*applet.a*applet.d + 2*applet.b*applet.e)) +"x_{2}";
          if (2*applet.a*applet.d + 2*applet.b*applet.e < 0)
           ss =" - " + Math.abs((2*applet.a*applet.d + 2*applet.b*applet.e)) +"x_{2}";
          if (2*applet.a + 2*applet.b*applet.e*applet.e == 0) ss ="";
          if (2*applet.a*applet.d + 2*applet.b*applet.e == 1) ss =" + x_{2}";          
          if (2*applet.a*applet.d + 2*applet.b*applet.e == -1) ss =" - x_{2}";
          ss1 = ss1+ss;
          
          ss ="";
          if (2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy > 0)             
           ss =" - "+ Math.abs(2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy)+"";
          if (2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy < 0)             
           ss =" + "+ Math.abs(2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy)+"";
          if (2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy == 0) ss ="";  
          ss1 = ss1+ss;
          
          ss ="";                   
          // When the x1 coefficient of the second component is 0, the x2 term below is written
          // without a leading '+'.
          ss =  ""+ (2*applet.a*applet.d + 2*applet.b*applet.e) +"x_{1}"; 
          if (2*applet.a*applet.d + 2*applet.b*applet.e < 0)
           ss =  "- "+ Math.abs(2*applet.a*applet.d + 2*applet.b*applet.e)+"x_{1}";            
          if (2*applet.a*applet.d + 2*applet.b*applet.e == 1)
           ss =  "x_{1}";            
          if (2*applet.a*applet.d + 2*applet.b*applet.e == 0) ss ="";   
          ss2 = ss;
          
          ss ="";                 
          if (2*applet.a*applet.d + 2*applet.b*applet.e != 0)    
           {     
            if (2*applet.a*applet.d*applet.d + 2*applet.b > 0)
             ss =" + " + Math.abs((2*applet.a*applet.d*applet.d + 2*applet.b)) +"x_{2}";
            if (2*applet.a*applet.d*applet.d + 2*applet.b == 1) ss =" + x_{2}";              
           }
          else         
           {          
            if (2*applet.a*applet.d*applet.d + 2*applet.b > 0)
             ss = ""+ (2*applet.a*applet.d*applet.d + 2*applet.b) +"x_{2}";
            if (2*applet.a*applet.d*applet.d + 2*applet.b == 1) 
             ss = "x_{2}";                 
           }
          if (2*applet.a*applet.d*applet.d + 2*applet.b == 0) ss =""; 
          ss2 = ss2 + ss;
                    
          ss ="";
          if (2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy > 0)     
           ss =" - "+ Math.abs(2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy)+"";      
          if (2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy < 0)
           ss =" + "+ Math.abs(2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy)+"";
          if (2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy == 0) ss ="";
          ss2 = ss2 + ss;
          // Kept for sub-step 3, which measures this text.
          applet.sss1 = ss1 ;
          applet.sss2 = ss2;
          
          Templates.drawFormula( g, "∇f(x) = (" + ss1 + ";" + ss2 +")^{T}.", 12, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );            
         } 
       }
      if (applet.shag == 2)
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString("0.2",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );
        g.drawString("Положим k = 0.", 45, 395 -67 + applet.y_top);       
        // Step 2 only announces k = 0, so Next may advance.
        applet.Proverka = 1;
       }
         
      // Sub-step 3 of iteration k, shown only until the run ends.
      if ( (applet.shag  == 3 + applet.Iter*11)  & (applet.Exit == 0) )
       {                        
        int dl = 0;
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".3",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText ); 
        
        s =  "(" + applet.x1[applet.Iter] + ";" + applet.x2[applet.Iter]+")"; 
        // With slog above 0 the value is asked for; otherwise the gradient is computed and shown.
        if (applet.slog > 0) 
         Templates.drawFormula( g, "Вычислите значение градиента ∇f(x^{" + Integer.toString(applet.Iter)+"}) в точке x^{" + Integer.toString(applet.Iter)+"} = "+ s + "^{T}", 45, 395 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
        else 
         Templates.drawFormula( g, "Вычислим значение градиента ∇f(x^{" + Integer.toString(applet.Iter)+"}) в точке x^{" + Integer.toString(applet.Iter)+"} = "+ s + "^{T}", 45, 395 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
                                                                           
        s =  "(" + applet.x1[applet.Iter] + ";" + applet.x2[applet.Iter]+")";
        ss1 =  ""; ss2 =  ""; ss =  "" ;
        
        ss =  ""+ (2*applet.a + 2*applet.b*applet.e*applet.e) +"x_{1}"; 
        ss1 = ss;
        ss ="";            
        if (2*applet.a*applet.d + 2*applet.b*applet.e > 0)
         ss =" + " + Math.abs((2*applet.a*applet.d + 2*applet.b*applet.e)) +"x_{2}";
        if (2*applet.a*applet.d + 2*applet.b*applet.e < 0)
         ss =" - " + Math.abs((2*applet.a*applet.d + 2*applet.b*applet.e)) +"x_{2}";
        if (2*applet.a + 2*applet.b*applet.e*applet.e == 0) ss ="";
        if (2*applet.a*applet.d + 2*applet.b*applet.e == 1) ss =" + x_{2}";          
        if (2*applet.a*applet.d + 2*applet.b*applet.e == -1) ss =" - x_{2}";
        ss1 = ss1+ss;
          
        ss ="";
        if (2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy > 0)             
         ss =" - "+ Math.abs(2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy)+"";
        if (2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy < 0)             
         ss =" + "+ Math.abs(2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy)+"";
        if (2*applet.a*applet.Cx + 2*applet.b*applet.e*applet.Cy == 0) ss ="";  
        ss1 = ss1+ss;
          
        ss ="";                   
        ss =  ""+ (2*applet.a*applet.d + 2*applet.b*applet.e) +"x_{1}"; 
        if (2*applet.a*applet.d + 2*applet.b*applet.e < 0)
         ss =  "- "+ Math.abs(2*applet.a*applet.d + 2*applet.b*applet.e)+"x_{1}";            
        if (2*applet.a*applet.d + 2*applet.b*applet.e == 1)
         ss =  "x_{1}";            
        if (2*applet.a*applet.d + 2*applet.b*applet.e == 0) ss ="";   
        ss2 = ss;
          
        ss ="";                 
        if (2*applet.a*applet.d + 2*applet.b*applet.e != 0)    
         {    
          if (2*applet.a*applet.d*applet.d + 2*applet.b > 0)
           ss =" + " + Math.abs((2*applet.a*applet.d*applet.d + 2*applet.b)) +"x_{2}";
          if (2*applet.a*applet.d*applet.d + 2*applet.b == 1) ss =" + x_{2}";              
         }
        else         
         {          
          if (2*applet.a*applet.d*applet.d + 2*applet.b > 0)
           ss = ""+ (2*applet.a*applet.d*applet.d + 2*applet.b) +"x_{2}";
          if (2*applet.a*applet.d*applet.d + 2*applet.b == 1) 
           ss = "x_{2}";                 
         }
        if (2*applet.a*applet.d*applet.d + 2*applet.b == 0) ss =""; 
        ss2 = ss2 + ss;
                    
        ss ="";
        if (2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy > 0)     
         ss =" - "+ Math.abs(2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy)+"";      
        if (2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy < 0)
         ss =" + "+ Math.abs((2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy))+"";
        if (2*applet.a*applet.d*applet.Cx + 2*applet.b*applet.Cy == 0) ss ="";
        ss2 = ss2 + ss;                                                           
        
        Templates.drawFormula( g, "используя ∇f(x) = ( " + ss1 + " ; " + ss2 +")^{T}:", 12, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );                               
        
        s =  "используя vf(x) = ( " + applet.sss1 + " ; " +  applet.sss2 +")T:  ";
                
        dl = F2.stringWidth(s);
        // vrt is 7 here, so the vrt > 5 branch below runs. It centres the value line on x 259 by
        // subtracting half its measured width.
        applet.vrt = 7;
        if ( applet.slog > 0) 
         {          
          Templates.drawFormula( g, "∇f(", 150,440 -67 + applet.y_top, Templates.KFontText, 
                                Templates.FontIndex); 
                                    
          applet.Ind_v(g, "x", Integer.toString(applet.Iter),150 + F2.stringWidth("Vf( "), 440 -67 + applet.y_top);                                                                         
          g.drawString(") = ( " ,   150 + F2.stringWidth("Vf(x0 "), 440 -67 + applet.y_top);
          // Fields 7 and 8 are placed from the measured width of the text before them, so they
          // follow the font metrics of the platform.
          applet.jTextField7.setLocation( 150 + F2.stringWidth("Vf(x0 ) = ( ") ,428 -67 + applet.y_top);        
          g.drawString( ";", 150 + F2.stringWidth("Vf(x0 ) = ( ") +50+5, 440 -67 + applet.y_top  );
          applet.jTextField8.setLocation( 150 + F2.stringWidth("Vf(x0 ) = ( ") +50+15,428 -67 + applet.y_top);         
          Templates.drawFormula( g , ")^{T}", 150 + F2.stringWidth("Vf(x0 ) = ( ") +50+15+55, 440 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );        
          // The check button is moved beside the fields, and Proverka follows PrSh as at step 1.
          applet.jBtnProv.setVisible(true); 
          applet.jBtnProv.setLocation(217,452 -67 + applet.y_top);
          applet.Proverka = 0;
          if (applet.PrSh == 1)
           {
            g.setColor( new Color( 0 ,0, 220) );
            g.drawString("Правильно", 350, 470 -67 + applet.y_top); 
            applet.jBtnProv.setEnabled(false);
            applet.Proverka = 1;
           }   
          if (applet.PrSh == 2)
           {
            g.setColor( Color.red );
            g.drawString("Неправильно", 350, 470 -67 + applet.y_top);
           }       
         }
        else
         {                                                
          // The shown values come from the same rounded grad1 and grad2 that jBtnNext stores in G.
          double temp3 = applet.grad1(applet.x1[applet.Iter], applet.x2[applet.Iter]);
          double temp4 = applet.grad2(applet.x1[applet.Iter], applet.x2[applet.Iter]);
          
          if ( applet.vrt < 6   ) 
           Templates.drawFormula( g, ") = (" + temp3 + "; " + temp4 +")^{T}", 12 + F2.stringWidth("Vf(x0 ") + dl, 415 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );           
          if ( applet.vrt > 5  )           
           {
            s =  "vf(x0) = (" + temp3 + "; " + temp4 +")T";           
            Templates.drawFormula( g, "∇f(", 259 - F2.stringWidth(s)/2 ,440 -67 + applet.y_top, Templates.KFontText, 
                                Templates.FontIndex); 
                                    
            applet.Ind_v(g, "x", Integer.toString(applet.Iter),259 - F2.stringWidth(s)/2 + F2.stringWidth("Vf( ") , 440 -67 + applet.y_top); 
            Templates.drawFormula( g, ") = (" + temp3 + "; " + temp4 +")^{T}", 259 - F2.stringWidth(s)/2 + F2.stringWidth("vf(x0 "), 440 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
           }                           
         }
       }
                               
      // Sub-step 4: shows the gradient norm against ε1 and asks whether to go on, stop or start a
      // new iteration.
      if (  (applet.shag == 4 + applet.Iter*11) & (applet.Exit == 0)  )
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".4",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );
        g.drawString("Вычисляем || ∇f(    ) || и получаем, что", 45, 395 -67 + applet.y_top); 
        s = "Вычисляем || ∇f(";        
        applet.Ind_v(g, "x", applet.Iter+"", 45 + F2.stringWidth(s) + 2,395 -67 + applet.y_top);  
        String s1;
        // Negative components are put in brackets so the squares read (−4)².
        if (applet.G[applet.Iter][0] >= 0)
         s1 = applet.G[applet.Iter][0]+"";
        else s1 ="(" + applet.G[applet.Iter][0]+")";
           
        String s2;
        if (applet.G[applet.Iter][1] >= 0)
         s2 = applet.G[applet.Iter][1]+"";
        else s2 = "(" + applet.G[applet.Iter][1]+")";
        
        String s3;
        // The sign printed between the norm and ε1 comes from the same normaGrad value the
        // handlers test.
        if (applet.normaGrad(applet.x1[applet.Iter],applet.x2[applet.Iter]) > applet.Epsilo1)        
         s3 = ">"; 
        else s3 = "<";                                        

        g.drawString("|| ∇f(    ) || =    " + s1 + "   " + "+ " + s2 + "   = " + applet.normaGrad(applet.x1[applet.Iter],applet.x2[applet.Iter]) + " " + s3 + " "+ "     = " + applet.Epsilo1, 12, 415 -67 + applet.y_top); 
        
        s = "|| ∇f(x2) || = ";          
        
        // Two strokes draw the radical sign, and a line below draws its overbar across the sum of
        // squares, so the line reads ‖∇f‖ = √(g1² + g2²). Components 3 and −4 display as √(3² +
        // (−4)²).
        g.drawLine(12 + F2.stringWidth(s), 404 -67 + applet.y_top, 18+ F2.stringWidth(s), 417 -67 + applet.y_top );
        g.drawLine(18 + F2.stringWidth(s), 417 -67 + applet.y_top, 18 + F2.stringWidth(s), 398 -67 + applet.y_top);        
        String s4 = s;
        s = "|| ∇f(";

        applet.Ind_v(g, "x", applet.Iter+"", 12 + F2.stringWidth(s) + 2,415 -67 + applet.y_top);                         
        s = "|| ∇f(    ) || =    " + s1;
        applet.Ind_v(g, "", " 2", 12 + F2.stringWidth(s), 413 -67 + applet.y_top);        
        s = "|| ∇f(    ) || =    " + s1 +"   " + "+ " + s2;
        applet.Ind_v(g, "", " 2", 12 + F2.stringWidth(s), 413 -67 + applet.y_top);        
        s = " " + s1 +"   " + "+ " + s2 + "   ";        
        
        g.drawLine(18 + F2.stringWidth(s4), 398 -67 + applet.y_top, 18 + F2.stringWidth(s4)+ F2.stringWidth(s), 398 -67 + applet.y_top);                        
        s = "|| ∇f(    ) || =    " + s1 +"   " + "+ " + s2 + "   = " + applet.normaGrad(applet.x1[applet.Iter],applet.x2[applet.Iter]) + " " + s3 + " ";        
        applet.Ind_n(g, "ε", "1", 12 + F2.stringWidth(s), 415 -67 + applet.y_top);
                
        g.drawString("значит :", 12, 435 -67 + applet.y_top);
        // The radio buttons are moved to sit in front of each choice's text, about 19 pixels
        // apart.
        applet.jRadioButton1.setLocation( 77, 420 -67 + applet.y_top); 
        applet.jRadioButton2.setLocation( 77, 439 -67 + applet.y_top);
        applet.jRadioButton3.setLocation( 77, 458 -67 + applet.y_top);                           
        g.drawString("переходим к следующему шагу;",  97, 435 -67 + applet.y_top);
        g.drawString("расчет окончен и найдена точка минимума;",  97, 455 -67 + applet.y_top); 
        g.drawString("полагаем k = k + 1 и переходим к следующей итерации.",  97, 475 -67 + applet.y_top); 
        // Proverka has just been set to 0, so the buttons are cleared whenever PrSh is 0, that is
        // whenever no choice is active.
        applet.Proverka = 0;           
        if ( (applet.PrSh == 0) & (applet.Proverka == 0))
         {
          applet.jRadioButton1.setSelected(false);              
          applet.jRadioButton2.setSelected(false);              
          applet.jRadioButton3.setSelected(false);        
         }
        if (applet.PrSh == 1)
         {
          g.setColor( new Color( 0 ,0, 220) );
          g.drawString("Правильно", 222, 495 -67 + applet.y_top); 
          applet.Proverka = 1;
         }
        // A right stop answer: recording Flag here is what makes the next Next press end the run
        // at this sub-step.
        if (  (applet.PrSh == 5)  )
         {
          g.setColor( new Color( 0 ,0, 220) );
          g.drawString("Правильно", 222, 495 -67 + applet.y_top); 
          applet.Proverka = 1;
          applet.Flag = applet.shag; 
         }
        if (applet.PrSh == 2)
         {
          g.setColor( Color.red );          
          g.drawString("Неправильно, т.к. выполняется условие окончания || ∇f(    ) || < ", 15, 495 -67 + applet.y_top);
          s = "Неправильно, т.к. выполняется условие окончания || ∇f(";
          applet.Ind_v(g, "x", applet.Iter + "", 15 + F2.stringWidth(s) + 2,495 -67 + applet.y_top);                       
          s = "Неправильно, т.к. выполняется условие окончания || ∇f(    ) || < ";
          applet.Ind_n(g, "ε", "1", 15 + F2.stringWidth(s), 495 -67 + applet.y_top);           
         }
        if (applet.PrSh == 3)
         {
          g.setColor( Color.red );
          g.drawString("Неправильно, т.к. не выполняется условие окончания || ∇f(    ) || < ", 15, 495 -67 + applet.y_top);
          s = "Неправильно, т.к. не выполняется условие окончания || ∇f(";          
          applet.Ind_v(g, "x", applet.Iter+"", 15 + F2.stringWidth(s) + 2,495 -67 + applet.y_top);
          s = "Неправильно, т.к. не выполняется условие окончания || ∇f(    ) || < ";
          applet.Ind_n(g, "ε", "1", 15 + F2.stringWidth(s), 495 -67 + applet.y_top);
         }
        // PrSh 4 means a new iteration was chosen while the gradient was still large.
        if (applet.PrSh == 4)
         {
          g.setColor( Color.red );
          g.drawString("Неправильно, т.к. по алгоритму на этом шаге переход невозможен.", 20, 495 -67 + applet.y_top);          
         }        
       }              

      // Sub-step 5: the text states k < M, and the choices are to start a new iteration, go on or
      // stop.
      if (  (applet.shag == 5 + applet.Iter*11) & (applet.Exit == 0) )
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".5",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );                        
        g.drawString("Поскольку k = " + applet.Iter + " < M = "+ applet.m + ", то:", 45, 395 -67 + applet.y_top);                 
        applet.jRadioButton1.setLocation( 70, 400 -67 + applet.y_top); 
        applet.jRadioButton2.setLocation( 70, 419 -67 + applet.y_top);
        applet.jRadioButton3.setLocation( 70, 438 -67 + applet.y_top);                
        g.drawString("полагаем k = k + 1 и переходим к следующей итерации;", 90, 415 -67 + applet.y_top); 
        g.drawString("переходим к следующему шагу;", 90,435 -67 + applet.y_top );
        g.drawString("расчет окончен и найдена точка минимума.", 90,455 -67 + applet.y_top); 
        
        applet.Proverka = 0;        
        if ( (applet.PrSh == 0) & (applet.Proverka == 0) )
         {
          applet.jRadioButton1.setSelected(false);              
          applet.jRadioButton2.setSelected(false);              
          applet.jRadioButton3.setSelected(false);        
         }
        if (applet.PrSh == 1)
         {
          g.setColor( new Color( 0 ,0, 220) );
          g.drawString("Правильно", 220, 485 -67 + applet.y_top); 
          applet.Proverka = 1;
         }               
        if (applet.PrSh == 2)
         {
          g.setColor( Color.red );          
          g.drawString("Неправильно, т.к. по алгоритму на этом шаге переход к  ", 55, 475 -67 + applet.y_top); 
          g.drawString("следующей итерации невозможен.", 140, 495 -67 + applet.y_top);                  
         }
        if (applet.PrSh == 3)
         {
          g.setColor( Color.red );          
          g.drawString("Неправильно, т.к. выполняется условие окончания k ≥ M.", 45, 485 -67 + applet.y_top);                  
         }
        if (applet.PrSh == 4)
         {
          g.setColor( Color.red );          
          g.drawString("Неправильно, т.к. не выполняется условие окончания k ≥ M.", 45, 485 -67 + applet.y_top);                  
         }          
       }
     
      // Sub-step 6: choose the direction of motion, which can be zero, the gradient or the
      // antigradient.
      if ( (applet.shag == 6 + applet.Iter*11) & (applet.Exit == 0)  ) 
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".6",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );
        if (applet.Iter >= 0)
         {          
  
          Templates.drawFormula( g, "Полагаем направление движения d^{0} равным:", 45, 395 -67 + applet.y_top, 
                                Templates.KFontText, Templates.KFontFormulaText );
          
          applet.jRadioButton1.setLocation( 70, 400 -67 + applet.y_top); 
          applet.jRadioButton2.setLocation( 70, 419 -67 + applet.y_top);
          applet.jRadioButton3.setLocation( 70, 438 -67 + applet.y_top);
          g.drawString("нулю;", 90, 415 -67 + applet.y_top);
          s = "равным значению градиента в точке ";
          g.drawString(s, 90, 435 -67 + applet.y_top);                    
          applet.Ind_v(g, "x", "0", 90 + F2.stringWidth(s), 435 -67 + applet.y_top);                                        
          s = "равным значению градиента в точке x0";
          g.drawString(" ;", 90 + F2.stringWidth(s), 435 -67 + applet.y_top);           
          s = "равным значению антиградиента в точке ";
          g.drawString(s, 90, 455 -67 + applet.y_top);
          applet.Ind_v(g, "x", "0", 90 + F2.stringWidth(s), 455 -67 + applet.y_top); 
          s = "равным значению антиградиента в точке x0";          
          g.drawString(" .", 90 + F2.stringWidth(s), 455 -67 + applet.y_top);
          
          applet.Proverka = 0;
          if ( (applet.PrSh == 0) & (applet.Proverka == 0) )
           {
            applet.jRadioButton1.setSelected(false);              
            applet.jRadioButton2.setSelected(false);              
            applet.jRadioButton3.setSelected(false);        
           }
          if (applet.PrSh == 1)
           {
            g.setColor( new Color( 0 ,0, 220) );
            g.drawString("Правильно", 220, 485 -67 + applet.y_top); 
            applet.Proverka = 1;
           }                                
          // Both wrong directions get the same message, d = −∇f(x).
          if ( (applet.PrSh == 2) | (applet.PrSh == 3) )
           {
            g.setColor( Color.red );          
            g.drawString("Неправильно, направление движения         = - ∇f(    )", 60, 485 -67 + applet.y_top);                  
            s = "Неправильно, направление движения";
            applet.Ind_v(g, "d", " 0", 70 + F2.stringWidth(s), 485 -67 + applet.y_top);                                        
            s = "Неправильно, направление движения         = - ∇f(";            
            applet.Ind_v(g, "x", "0", 60 + F2.stringWidth(s), 485 -67 + applet.y_top);
           }                             
         }  
       }  
           
      // Sub-step 7 computes and shows d_k = −∇f(x_k). It carries the same '.6' number as sub-step
      // 6 because it completes that step.
      if (  (applet.shag == 7 + applet.Iter*11) & (applet.Exit == 0) )
       {        
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".6",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );
        if (applet.Iter >= 0)
         {          

          g.drawString("Вычисляем направление движения ", 45, 395 -67 + applet.y_top);
          applet.Ind_v(g, "d", "0", 305, 395 -67 + applet.y_top);
          g.drawString("=-∇f(    ).",325, 395 -67 + applet.y_top);  
          applet.Ind_v(g, "x", "0", 360, 395 -67 + applet.y_top);                     
          s = "Ранее было найдено ∇f(    ) = ( " + (applet.G[applet.Iter][0]) + " ; " + (applet.G[applet.Iter][1])+" ) , тогда";
          applet.Ind_v(g, "x", "0", 187, 415 -67 + applet.y_top);
          s = "Ранее было найдено ∇f(    ) = ( " + (applet.G[applet.Iter][0]) + " ; " + (applet.G[applet.Iter][1])+" )" ;          
          applet.Ind_v(g, "", "T", 12 + F2.stringWidth(s), 415 -67 + applet.y_top);          
          s = "Ранее было найдено ∇f(    ) = ( " + (applet.G[applet.Iter][0]) + " ; " + (applet.G[applet.Iter][1])+" ) , тогда  " ;                    
          applet.Ind_v(g, "d", applet.Iter+"", F2.stringWidth(s) + 12, 415 -67 + applet.y_top);
          s = "Ранее было найдено ∇f(    ) = ( " + (applet.G[applet.Iter][0]) + " ; " + (applet.G[applet.Iter][1])+" ) , тогда      = ( " + (applet.d1[applet.Iter]) + " ; " + (applet.d2[applet.Iter])+" )" ;
          g.drawString(s, 12, 415 -67 + applet.y_top);          
          applet.Ind_v(g, "", "T", 12 + F2.stringWidth(s), 415 -67 + applet.y_top);
         }                                       

        // Nothing to answer here, so Next may advance.
        applet.Proverka = 1;                
        applet.fl_shag = 0;
       }     
                     
      // Sub-step 8: which function of t to minimise. Choice 1, f(x_k + t·d_k), is the right one.
      if ( (applet.shag == 8+ applet.Iter*11) & (applet.Exit == 0) )
       {                  
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".7",   10, 395 -67 + applet.y_top );       
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );
                                
        g.drawString("Для определения величины шага      , используем условие:", 45, 395 -67 + applet.y_top); 
        applet.Ind_n(g, "t", applet.Iter + "", 295, 395 -67 + applet.y_top);
        applet.Ind_v(g, "", "*", 305, 395 -67 + applet.y_top);
        applet.jRadioButton1.setLocation( 70, 400 -67 + applet.y_top); 
        applet.jRadioButton2.setLocation( 70, 429 -67 + applet.y_top);
        applet.jRadioButton3.setLocation( 70, 458 -67 + applet.y_top); 
        g.drawString("φ(     ) = f (     +          ) → min;",   90, 415 -67 + applet.y_top); 
        applet.Ind_n(g, "t", applet.Iter + "", 107, 415 -67 + applet.y_top);
        applet.Ind_n(g, "x", applet.Iter + "", 162, 415 -67 + applet.y_top);  
        applet.Ind_n(g, "t", applet.Iter + "", 194, 415 -67 + applet.y_top);        
        applet.Ind_v(g, "d", applet.Iter + "", 209, 415 -67 + applet.y_top);         
        applet.Ind_n2(g, "t",  applet.Iter + "", 269, 425 -67 + applet.y_top, 13);  

        g.drawString("φ(     ) = f (     -          ) → min;",   90, 445 -67 + applet.y_top); 
        applet.Ind_n(g, "t", applet.Iter + "", 107, 445 -67 + applet.y_top);
        applet.Ind_n(g, "x", applet.Iter + "", 162, 445 -67 + applet.y_top);  
        applet.Ind_n(g, "t", applet.Iter + "", 194, 445 -67 + applet.y_top);        
        applet.Ind_v(g, "d", applet.Iter + "", 209, 445 -67 + applet.y_top); 
        applet.Ind_n2(g, "t",  applet.Iter + "", 266, 455 -67 + applet.y_top, 13);                 
        
        g.drawString("φ(     ) = f (     +      ∇f (    )) → min",   90, 475 -67 + applet.y_top); 
        applet.Ind_n(g, "t", applet.Iter + "", 107, 475 -67 + applet.y_top);
        applet.Ind_n(g, "x", applet.Iter + "", 162, 475 -67 + applet.y_top);  
        applet.Ind_n(g, "t", applet.Iter + "", 194, 475 -67 + applet.y_top);        
        applet.Ind_n(g, "x", applet.Iter + "", 236, 475 -67 + applet.y_top); 
        applet.Ind_n2(g, "t",  applet.Iter + "", 297, 485 -67 + applet.y_top, 13);                 

        applet.Proverka = 0;  
    
        if ( (applet.PrSh == 0) & (applet.Proverka == 0) )
         {
          applet.jRadioButton1.setSelected(false);              
          applet.jRadioButton2.setSelected(false);              
          applet.jRadioButton3.setSelected(false);        
         }
        if (applet.PrSh == 1)
         {
          g.setColor( new Color( 0 ,0, 220) );
          g.drawString("Правильно", 380, 450 -67 + applet.y_top);
          applet.Proverka = 1;
         }           
        if (applet.PrSh == 2)
         {
          g.setColor( Color.red );          
          g.drawString("Неправильно, см. формулу для вычисления следующей итерац. точки.", 10, 500 -67 + applet.y_top);                  
         }            
       } 
     
      // Sub-step 9: writes x_{k+1} = x_k + t·d_k with the numbers of x_k and d_k, then φ(t) by
      // putting x_k + t·d_k into the expanded f. Negative direction components are put in
      // brackets.
      if (  (applet.shag == 9 + applet.Iter*11) & (applet.Exit == 0) )
       {                      
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".7",   10, 395 -67+ applet.y_top ); 
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );        
        g.drawString("Определим      , воспользовавшись формулой:", 45, 395 -67 + applet.y_top); 
        applet.Ind_n(g, "t", applet.Iter + "", 133, 395 -67 + applet.y_top);
        applet.Ind_v(g, "t", " *", 133, 395 -67 + applet.y_top);        
        s = "      =       +           =";        
        g.drawString(s+ "", 12, 415 -67 + applet.y_top);  
        applet.Ind_v(g, "x", (applet.Iter+1)+ "", 12, 415 -67 + applet.y_top);                
        applet.Ind_v(g, "x", applet.Iter+ "", 49, 415 -67 + applet.y_top);  
        applet.Ind_n(g, "t", applet.Iter + "", 82, 415 -67 + applet.y_top);                
        applet.Ind_v(g, "d", applet.Iter + "", 99, 415 -67 + applet.y_top);
                                         
        int dl = F2.stringWidth(s);
        String sz = "+";
        String s1;
        if (applet.d1[applet.Iter] >= 0)
         s1 = applet.d1[applet.Iter]+"";
        else s1 ="(" + applet.d1[applet.Iter]+")";
           
        String s2;
        if (applet.d2[applet.Iter] >= 0)
         s2 = applet.d2[applet.Iter]+"";
        else s2 = "(" + applet.d2[applet.Iter]+")"; 
             
        s = " ( "+applet.x1[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s1+" ; "+applet.x2[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s2+" )^{T}"; 
        Templates.drawFormula( g, s + " и", 12 + dl,  415 -67 + applet.y_top, Templates.KFontText, Templates.FontIndex );
        
        String sx1 = "(" + applet.x1[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s1+")";
        String sx2 = "(" + applet.x2[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s2+")";        
        
        ss = ""; 
        ss1 ="";
        ss2 =""; 
              
        // The φ terms use the same coefficients as the title formula, with (x1 + t·d1) and (x2 +
        // t·d2) in place of x1 and x2. The expression is split over two lines after the x1x2 term.
        ss1 = "φ(t_{"+applet.Iter+"}) = "+(applet.a+applet.b*applet.e*applet.e) +"⋅"+sx1+"^{2}";      
      
        if (applet.a+applet.b*applet.e*applet.e == 1 ) ss1 = "φ(t_{"+applet.Iter+"}) = "+sx1+"^{2}";
        ss = ss1;  
      
        if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy > 0)             
         ss1 =  " - "+ Math.abs(2*(applet.a*applet.Cx + applet.b*applet.e*applet.Cy)) +"⋅"+sx1+"";
        if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy < 0)             
         ss1 =  " + "+ Math.abs(2*(applet.a*applet.Cx + applet.b*applet.e*applet.Cy)) +"⋅"+sx1+"";
        if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy == 0) ss1 = "";
        if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy == 1) ss1 =  " - 2"+sx1+"";
        if (applet.a*applet.Cx + applet.b*applet.e*applet.Cy == -1) ss1 =  " + 2"+sx1+""; 
      
        ss =  ss + ss1 ;
            
        if (applet.a*applet.d + applet.b*applet.e > 0)
         ss1 = " + " + Math.abs((2*(applet.a*applet.d + applet.b*applet.e)))+"⋅"+sx1+"⋅"+sx2+"";
        if (applet.a*applet.d + applet.b*applet.e < 0)
         ss1 = " - " + Math.abs((2*(applet.a*applet.d + applet.b*applet.e)))+"⋅"+sx1+"⋅"+sx2+"";
        if (applet.a*applet.d + applet.b*applet.e == 0) ss1 = "";
        if (applet.a*applet.d + applet.b*applet.e == 1) ss1 = " + 2"+sx1+"⋅"+sx2+"";  
        if (applet.a*applet.d + applet.b*applet.e == -1) ss1 = " - 2"+sx1+"⋅"+sx2+""; 
      
        ss =  ss + ss1 ;
      
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy > 0)             
         ss = ss+" -";
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy <= 0)             
         ss = ss+" +";     
            
        Templates.drawFormula( g, ss, 12, 445 -67 + applet.y_top, Templates.KFontText, Templates.FontIndex );       
        
        ss = "";                
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy > 0)             
         ss1 =  " - "+ Math.abs(2*(applet.a*applet.d*applet.Cx + applet.b*applet.Cy)) +"⋅"+sx2+"";
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy < 0)             
         ss1 =  " + "+ Math.abs(2*(applet.a*applet.d*applet.Cx + applet.b*applet.Cy)) +"⋅"+sx2+""; 
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy == 0) ss1 = "";
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy == 1) ss1 =  " - 2"+sx2+"";
        if (applet.a*applet.d*applet.Cx + applet.b*applet.Cy == -1) ss1 =  " + 2"+sx2+"";        

        ss =  ss + ss1 ;               
            
        ss1 = " + " + (applet.a*applet.d*applet.d + applet.b)+"⋅"+sx2+"^{2}"; 
        if (applet.a*applet.d*applet.d + applet.b == 1) ss1 = " + "+sx2+"^{2}";       
        ss = ss + ss1;
      
        ss1 = " + " + (applet.a*applet.Cx*applet.Cx + applet.b*applet.Cy*applet.Cy) + "";
        if (applet.a*applet.Cx*applet.Cx + applet.b*applet.Cy*applet.Cy == 0) ss1 = ""; 
    
        ss = ss + ss1;
        
        Templates.drawFormula( g, ss, 32,  465-67 + applet.y_top, Templates.KFontText, Templates.FontIndex );
                                   
        applet.Proverka = 1;        
       }

      // Sub-step 10: finds t_k from φ'(t) = 0 and shows that φ'', the value of dᵀHd from diff, is
      // positive, so t_k gives a minimum.
      if (  (applet.shag == 10 + applet.Iter*11) & (applet.Exit == 0) )
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".7",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );       

        // The step length is computed while this sub-step is painted and stored for sub-step 11,
        // which uses it to build x_{k+1} in the block before the path is drawn.
        applet.t_shag[applet.Iter] = applet.shagT(g,applet.x1[applet.Iter], applet.x2[applet.Iter],applet.d1[applet.Iter], applet.d2[applet.Iter]);
                         
        g.drawString("Применяем необходимое и достаточное условие безусловного ", 45, 395 -67 + applet.y_top);
        
        applet.sm = 190;
        sm2 = 15;
        g.drawString("экстремума: из условия ", 12, 423 -67 + applet.y_top);     
        g.drawString("dφ(    )" , 15+applet.sm, 395+sm2 -67 + applet.y_top); 
        
        applet.Ind_n(g, "t", applet.Iter + "", 73 + applet.sm - 33, 395+sm2 -67 + applet.y_top);        
        
        g.drawLine(7 + applet.sm, 402+sm2 -67 + applet.y_top, (7+60)+applet.sm, 402+sm2 -67 + applet.y_top);        

        g.drawString("d",    27 + applet.sm, 415+sm2 -67 + applet.y_top );        
        applet.Ind_n(g, "t", applet.Iter + "", (27+10)+applet.sm, 415+sm2 -67 + applet.y_top);        

        g.drawString("= 0, находим       = "+applet.t_shag[applet.Iter] + "    и ",   267, 423 -67 + applet.y_top);        
        applet.Ind_n(g, "t", applet.Iter + "", 364, 408+sm2 -67 + applet.y_top);        
        applet.Ind_v(g, "", "*", 364 + 10, 408+sm2 -67 + applet.y_top);
                
        applet.sm = 45;
        sm2 = 105;
        g.drawString("поскольку", 12, 350+sm2 -67 + applet.y_top);
        
        g.drawLine(52 + applet.sm, 344+sm2 -67 + applet.y_top,(104+18)+applet.sm,344+sm2 -67 + applet.y_top);
        
        g.drawString("d  φ(    )",   94 + applet.sm - 33 , 337+sm2 -67 + applet.y_top);                

        applet.Ind_n(g, "t", applet.Iter + "", 94 + applet.sm , 337+sm2 -67 + applet.y_top);                        
        applet.Ind_v(g, "", "  2", 65 + applet.sm, 337+sm2 -67 + applet.y_top);  
    
        g.drawString("d",   27+(13+37)+applet.sm , 361+sm2 -67 + applet.y_top );        
        applet.Ind_n(g, "t", applet.Iter + "", 87 + applet.sm, 361+sm2 -67 + applet.y_top);        
        applet.Ind_v(g, "", "2", 87+5 + applet.sm, 361-3+sm2 -67 + applet.y_top );                       
       
        s = "  = "+ applet.diff(applet.d1[applet.Iter],applet.d2[applet.Iter])+ " > 0 - то найденное значение";
        
        g.drawString(s+ "", 122 + applet.sm, 350+sm2 -67 + applet.y_top);
        applet.Ind_n(g, "t", applet.Iter + "", 172 + F2.stringWidth(s), 350+sm2 -67 + applet.y_top);        
        applet.Ind_v(g, "", "*", 172+10 + F2.stringWidth(s), 350+sm2 -67 + applet.y_top);                         
                
        g.drawString("обеспечивает минимум функции φ(    ) по ", 12, 350+sm2+30 -67 + applet.y_top);        
        applet.Ind_n(g, "t", applet.Iter + "", 256+12, 350+sm2+30 -67 + applet.y_top);        
        applet.Ind_n(g, "t", applet.Iter + "", 303+12, 350+sm2+30 -67 + applet.y_top);
        
        s = "обеспечивает минимум функции φ(    ) по t0" ;
        g.drawString(" .",   12 + F2.stringWidth(s), 350+sm2+30 -67 + applet.y_top);        
                                                   
        applet.Proverka = 1;        
       }

      // Sub-step 11: shows x_{k+1} = x_k + t_k·d_k with numbers. x_{k+1} was already computed
      // earlier in this paint, before the path was drawn.
      if (  (applet.shag == 11+applet.Iter*11) & (applet.Exit == 0) )
       {        
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".8",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );
        
        s = "Вычислим следующую итерационную точку       =        +           .";
        
        g.drawString(s, 45, 395 -67 + applet.y_top);
        s = "Вычислим следующую итерационную точку  ";
        applet.Ind_v(g, "x", ""+(applet.Iter+1), 45 + F2.stringWidth(s), 395 -67 + applet.y_top);                         
        s = "Вычислим следующую итерационную точку       =  ";
        applet.Ind_v(g, "x", ""+applet.Iter, 45 + F2.stringWidth(s), 395 -67 + applet.y_top);                         
        s = "Вычислим следующую итерационную точку       =        +  ";            
        applet.Ind_n(g, "t", applet.Iter + "", 45 + F2.stringWidth(s), 395 -67 + applet.y_top);
        applet.Ind_v(g, "", "*", 45 + F2.stringWidth(s)+9, 395 -67 + applet.y_top);
        s = "Вычислим следующую итерационную точку       =        +      ";                     
        applet.Ind_v(g, "d", applet.Iter + "", 45 + F2.stringWidth(s), 395 -67 + applet.y_top);                         
        String s1;
        if (applet.t_shag[applet.Iter] >= 0)
         s1 = applet.t_shag[applet.Iter]+"";
        else s1 ="(" + applet.t_shag[applet.Iter]+")";          
        s ="      = ( "+applet.x1[applet.Iter]+" ; "+applet.x2[applet.Iter]+" )  + "+s1+"⋅( "+applet.d1[applet.Iter]+" ; "+applet.d2[applet.Iter]+" )  =";
        g.drawString(s, 12, 415 -67 + applet.y_top);
        applet.Ind_v(g, "x", " "+(applet.Iter+1), 12, 415 -67 + applet.y_top);  
        s ="      = ( "+applet.x1[applet.Iter]+" ; "+applet.x2[applet.Iter]+" )";
        applet.Ind_v(g, "", "T", 12 + F2.stringWidth(s) -2, 415 -67 + applet.y_top);  
        s ="      = ( "+applet.x1[applet.Iter]+" ; "+applet.x2[applet.Iter]+" )  + "+s1+"⋅( "+applet.d1[applet.Iter]+" ; "+applet.d2[applet.Iter]+" )";
        applet.Ind_v(g, "", "T", 12 + F2.stringWidth(s) -2, 415 -67 + applet.y_top);
        
        String s2, s3;
        // s3 carries the sign of t, so a negative step reads '− 0.5' rather than '+ −0.5'.
        if (applet.t_shag[applet.Iter] >= 0)
         s3 = " + "+applet.t_shag[applet.Iter];
        else s3 = " - "+ -1.0*applet.t_shag[applet.Iter];
        
        if (applet.d1[applet.Iter] >= 0)
         s1 = applet.d1[applet.Iter]+"";
        else s1 ="(" + applet.d1[applet.Iter]+")"; 
        if (applet.d2[applet.Iter] >= 0)
         s2 = applet.d2[applet.Iter]+"";
        else s2 ="(" + applet.d2[applet.Iter]+")";
                  
        s = "= ( "+applet.x1[applet.Iter]+ s3 + "⋅"+ s1+" ; "+applet.x2[applet.Iter]+ s3 + "⋅"+ s2+" )  = ( "+applet.x1[applet.Iter+1]+" ; "+applet.x2[applet.Iter+1]+" )";
        g.drawString(s, 12, 435 -67 + applet.y_top);        
        applet.Ind_v(g, "", "T", 12 + F2.stringWidth(s) -2, 435 -67 + applet.y_top);                        
        s = "= ( "+applet.x1[applet.Iter]+ s3 + "⋅"+ s1+" ; "+applet.x2[applet.Iter]+ s3 + "⋅"+ s2+" )";                  
        applet.Ind_v(g, "", "T", 12 + F2.stringWidth(s) -2, 435 -67 + applet.y_top);
        applet.Proverka = 1; 
       }

      // Sub-step 12: shows ‖x_{k+1} − x_k‖ worked out as √((Δx1)² + (Δx2)²), then asks for or
      // shows |f(x_{k+1}) − f(x_k)|.
      if ( (applet.shag == 12 + applet.Iter*11) & (applet.Exit == 0) ) 
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".9",   10,  395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );                      
                                
        s = "Вычисляем ||      -      || = || ( "+applet.x1[applet.Iter+1]+" ; "+applet.x2[applet.Iter+1]+" ) - ( "+applet.x1[applet.Iter]+" ; "+applet.x2[applet.Iter]+" )  || =";
        g.drawString(s, 45, 395 -67 + applet.y_top);                  
        
        s = "Вычисляем || ";
        applet.Ind_v(g, "x", ""+(applet.Iter+1), 45 + F2.stringWidth(s), 395 -67 + applet.y_top);                         
        s = "Вычисляем ||      -  ";
        applet.Ind_v(g, "x", ""+(applet.Iter), 45 + F2.stringWidth(s), 395 -67 + applet.y_top);          
        s = "Вычисляем ||      -      || = || ( "+applet.x1[applet.Iter+1]+" ; "+applet.x2[applet.Iter+1]+" )";              
        applet.Ind_v(g, "", "T", 45 + F2.stringWidth(s) -2, 395 -67 + applet.y_top);                          
        s = "Вычисляем ||      -      || = || ( "+applet.x1[applet.Iter+1]+" ; "+applet.x2[applet.Iter+1]+" ) - ( "+applet.x1[applet.Iter]+" ; "+applet.x2[applet.Iter]+" )";
        applet.Ind_v(g, "", "T", 45 + F2.stringWidth(s) -2, 395 -67 + applet.y_top);                          
        g.drawLine(22, 404 -67 + applet.y_top, 28, 417 -67 + applet.y_top );
        g.drawLine(28, 417 -67 + applet.y_top, 28, 398 -67 + applet.y_top);

        // Subtracting a negative coordinate is written as adding its absolute value.
        String s1;
        if (applet.x1[applet.Iter] < 0)
         s1 = " + "+-1.0*applet.x1[applet.Iter];
        else s1 = " - "+ applet.x1[applet.Iter];
        String s2;
        if (applet.x2[applet.Iter] < 0)
         s2 = " + "+ -1.0*applet.x2[applet.Iter];
        else s2 = " - "+ applet.x2[applet.Iter];  

        s = "=   ( "+applet.x1[applet.Iter+1]+s1+" )  + ( "+applet.x2[applet.Iter+1]+s2+" )   = ";
        g.drawString(s+applet.normaTchk(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter])+ "   и" , 12, 415 -67 + applet.y_top);
        s = "=   ( "+applet.x1[applet.Iter+1]+s1+" )";
        
        applet.Ind_v(g, "", " 2", 12 + F2.stringWidth(s)-2, 413 -67 + applet.y_top);                                 
        s = "=   ( "+applet.x1[applet.Iter+1]+s1+" )  + ( "+applet.x2[applet.Iter+1]+s2+" )"; 
        applet.Ind_v(g, "", " 2", 12 + F2.stringWidth(s)-2, 413 -67 + applet.y_top);                                 
        s = "=   ( "+applet.x1[applet.Iter+1]+s1+" )  + ( "+applet.x2[applet.Iter+1]+s2+" )   "; 
        // The overbar for the radical drawn above spans the sum of squares.
        g.drawLine(28, 398 -67 + applet.y_top, 12 + F2.stringWidth(s), 398 -67 + applet.y_top );
        
        if (applet.slog > 1)
         {
          s = "Вычислите | f(    ) - f(    ) | :";
          g.drawString(s, 12, 435 -67 + applet.y_top );
          s = "Вычислите | f(";  
          applet.Ind_v(g, "x", ""+(applet.Iter+1), 12 + F2.stringWidth(s)+2, 435 -67 + applet.y_top );                        
          s = "Вычислите | f(    ) - f(";  
          applet.Ind_v(g, "x", ""+(applet.Iter), 12 + F2.stringWidth(s)+2, 435 -67 + applet.y_top );
         }
        else
         {
          s = "| f(    ) - f(    ) | :";
          g.drawString(s, 12, 435-67  + applet.y_top );
          s = "| f(";   
          applet.Ind_v(g, "x", ""+(applet.Iter+1), 12 + F2.stringWidth(s)+2, 435-67  + applet.y_top );                         
          s = "| f(    ) - f(";  
          applet.Ind_v(g, "x", ""+(applet.Iter), 12 + F2.stringWidth(s)+2, 435-67  + applet.y_top );      
         }
                
        if (applet.znachF(applet.x1[applet.Iter],applet.x2[applet.Iter]) < 0)
         s1 = " + "+ -1.0*applet.znachF(applet.x1[applet.Iter],applet.x2[applet.Iter]);
        else s1 = " - "+ applet.znachF(applet.x1[applet.Iter],applet.x2[applet.Iter]);
        s = "| f(    )- f(    ) | = | "+applet.znachF(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1])+ s1 +" | = ";
        g.drawString(s, 12, 455 -67 + applet.y_top ); 
        s = "| f(";
        applet.Ind_v(g, "x", ""+(applet.Iter+1), 12 + F2.stringWidth(s)+1, 455 -67 + applet.y_top );                                
        s = "| f(    ) - f(";
        applet.Ind_v(g, "x", ""+(applet.Iter), 9 + F2.stringWidth(s), 455 -67 + applet.y_top );        
        s = "| f(    ) - f(    ) | = | "+applet.znachF(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1])+ s1 +" | = ";        
        // With slog above 1 the value is asked for in field 7 and checked by jBtnProv against
        // raznost; otherwise it is printed.
        if (applet.slog > 1)
         {
          applet.jTextField7.setLocation(12 + F2.stringWidth(s), 442 -67 + applet.y_top);         
          applet.jBtnProv.setVisible(true); 
          applet.jBtnProv.setLocation(177,470 -67 + applet.y_top);                   
          applet.Proverka = 0;
          if (applet.PrSh == 1)
           {
            g.setColor( new Color( 0 ,0, 220) );
            g.drawString("Правильно", 350, 484 -67 + applet.y_top); 
            applet.jBtnProv.setEnabled(false);
            applet.Proverka = 1;
           }   
          if (applet.PrSh == 2)
           {
            g.setColor( Color.red );
            g.drawString("Неправильно", 350, 484 -67 + applet.y_top);
           }
         }
        else
         {
          double temp3 = applet.raznost(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]);
          g.drawString(temp3+"", 12 + F2.stringWidth(s), 455 -67 + applet.y_top);
         }
       }
                                                                                                                                                                    
      // Sub-step 13: compares both differences with ε2 and asks whether to go on, stop or start a
      // new iteration.
      if ( (applet.shag ==13 + applet.Iter*11) & (applet.Exit == 0) ) 
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".9",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );  
                                 
        applet.jRadioButton1.setLocation( 77, 420 -67 + applet.y_top); 
        applet.jRadioButton2.setLocation( 77, 439 -67 + applet.y_top);
        applet.jRadioButton3.setLocation( 77, 458 -67 + applet.y_top);                             
                                
        String s1;
        if ( applet.normaTchk(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]) > applet.Epsilo2)        
         s1 = ">"; 
        else s1 = "<";                           
                  
        s = "Поскольку ||       -       || = "+applet.normaTchk(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter])+" " + s1 +" " + applet.Epsilo2 + " =       и";  
        g.drawString(s, 45, 395 -67 + applet.y_top);  
        s = "Поскольку || ";
        applet.Ind_v(g, "x", ""+(applet.Iter+1), 45 + F2.stringWidth(s), 395 -67 + applet.y_top);                         
        s = "Поскольку ||       - ";
        applet.Ind_v(g, "x", ""+(applet.Iter), 45 + F2.stringWidth(s), 395 -67 + applet.y_top);          
        s = "Поскольку ||       -       || = " + applet.normaTchk(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]) +" " + s1 +" " + applet.Epsilo2 + " = " ;                 
        applet.Ind_n(g, "ε", "2", 45 + F2.stringWidth(s), 395 -67 + applet.y_top); 
        
        if (applet.raznost(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]) > applet.Epsilo2)
         s1 = ">";
        else s1 = "<";

        s = "| f(    ) - f(    ) | =  "+applet.raznost(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]) +" " + s1 +" " + applet.Epsilo2 + " =     ,";                                

        g.drawString(s, 12, 415 -67 + applet.y_top );
        s = "| f(    ) - f(    ) | =  "+applet.raznost(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]) +" " + s1 +" " + applet.Epsilo2 + " = ";     
        applet.Ind_n(g, "ε", "2", 12 + F2.stringWidth(s), 415 -67 + applet.y_top);        
        s = "| f(";   
        applet.Ind_v(g, "x", ""+(applet.Iter+1), 12 + F2.stringWidth(s)+2, 415 -67 + applet.y_top );              
        s = "| f(    ) - f(";     
        applet.Ind_v(g, "x", ""+(applet.Iter), 12 + F2.stringWidth(s)+2, 415 -67 + applet.y_top );              
        g.drawString("значит", 12, 435 -67 + applet.y_top);
        g.drawString("переходим к следующему шагу;",  97, 435 -67 + applet.y_top);
        g.drawString("расчет окончен и найдена точка минимума;",  97, 455 -67 + applet.y_top); 
        g.drawString("полагаем k = k + 1 и переходим к следующей итерации.",  97, 475 -67 + applet.y_top); 

        // Same clearing of the buttons as at sub-step 4.
        applet.Proverka = 0;        
        if ( (applet.PrSh == 0) & (applet.Proverka == 0) )
         {
          applet.jRadioButton1.setSelected(false);              
          applet.jRadioButton2.setSelected(false);              
          applet.jRadioButton3.setSelected(false);      
         }
        // PrSh 1 continues with k + 1 from sub-step 3; PrSh 5 records shag in Flag, as at sub-step
        // 4, and sets End so that the final text names x_{k+1}.
        if (applet.PrSh == 1)
         {
          g.setColor( new Color( 0 ,0, 220) );
          g.drawString("Правильно, полагаем k = "+applet.Iter+" + 1 = "+(applet.Iter+1)+" и переходим к шагу 3.", 65, 495 -67 + applet.y_top); 
          applet.Proverka = 1;
         }      
        if ( (applet.PrSh == 5) )
         {
          g.setColor( new Color( 0 ,0, 220) );
          g.drawString("Правильно", 230, 495 -67 + applet.y_top); 
          applet.Proverka = 1;
          // Flag becomes 13 + 11·k, so the next press ends the run. Because shag is then not below
          // Flag, jBtnNext does not advance Iter, and End makes the final paint do it once.
          applet.Flag = applet.shag; 
          applet.End = 1;
         }                     
        if (applet.PrSh == 2)
         {
          g.setColor( Color.red );          
          g.drawString("Неправильно", 220, 495 -67 + applet.y_top);                  
         }
        if (applet.PrSh == 3)
         {
          g.setColor( Color.red );
          g.drawString("Неправильно, т.к. не выполняются условия окончания. ", 65, 495 -67 + applet.y_top);
         }
        if (applet.PrSh == 4)
         {
          g.setColor( Color.red );
          g.drawString("Неправильно, т.к. выполняются условия окончания. ", 65, 495 -67 + applet.y_top); 
         }         
       }      
     
      // The tooltip boxes are drawn over the solution area, just above its first line.
      if ( (applet.f1 == 2 ) & (applet.shag >= 0 ) )
       {
        g.setColor(Templates.ColorFon);
        g.fillRect( 15,  395-67-35 + applet.y_top, 93, 20);
        g.setColor(Templates.Color_10_50_140);
        g.drawRect( 15,  395-67-35 + applet.y_top, 93, 20);
        Templates.drawFormula( g, "Номер итерации", 20 , 395 - 67 - 20 + applet.y_top,
                             Templates.FontDialog_0_11, Templates.FontDialog_0_11 );        
       }       
      if ( (applet.f1 == 3 ) & (applet.shag >= 0 ) )
       {
        g.setColor(Templates.ColorFon);
        g.fillRect( 28,  395 - 67 - 35 + applet.y_top, 69, 20);
        g.setColor( Templates.Color_10_50_140 );
        g.drawRect( 28,  395 - 67 - 35 + applet.y_top, 69, 20);
        Templates.drawFormula( g, "Номер шага", 33 , 395 - 67 - 20 + applet.y_top,
                             Templates.FontDialog_0_11, Templates.FontDialog_0_11 );  
       }              
      applet.f1 = 0;      

      // Once the run has ended, Next is disabled, the answer buttons are hidden and the final
      // point and its function value are printed.
      if (applet.Exit == 1)
       {
        applet.jBtnNext.setEnabled(false);
        g.setColor(new Color(0,0,80));                          
        applet.jRadioButton1.setVisible(false);                 
        applet.jRadioButton2.setVisible(false);
        applet.jRadioButton3.setVisible(false);                           
        // End adds 1 to Iter exactly once, on the first Exit paint, so x* names the iterate
        // computed at the last sub-step 11; later repaints find End at 0.
        if (applet.End == 1)
         {
          applet.Iter = applet.Iter + 1;
          applet.End = 0;
         }    
        
        s="Расчет окончен, т. x^{*}=x^{"+applet.Iter+"}=("+applet.x1[applet.Iter]+";"+applet.x2[applet.Iter]+")^{T} приближение к т. минимума,"; 
        Templates.drawFormula( g, s, 10 , 395 , Templates.KFontText , Templates.FontIndex);        
        s="значение функции в которой равно f (x^{"+applet.Iter+"}) = "+applet.znachF(applet.x1[applet.Iter],applet.x2[applet.Iter]); 
        Templates.drawFormula( g, s, 45 , 415 , Templates.KFontText , Templates.FontIndex );         
        // Divider under the final text.
        g.drawLine(60, 430, 450, 430);     
        
        // Result box with a grey shadow offset by 5 pixels, a white face, a blue frame and a close
        // cross at 450..465 by 100..115, the area that jPanel1_mouseClicked tests.
        if (applet.jCheckBox_rezult.isSelected())
         {         
          g.setColor(new java.awt.Color(190,190,190));
          g.fillRect( 60, 100+5, 410, 165 );
          g.setColor(applet.cvFrame);
          g.fillRect( 55, 100, 410, 165 );
          g.setColor(new Color(0,0,255));
          g.drawRect( 55, 100, 410, 165 ); 
          g.drawRect( 450, 100, 15, 15 );
          g.drawLine( 450, 100, 465, 115 );
          g.drawLine( 450, 115, 465, 100 );

          // Sums the mistakes over indices 0 to 250, so both arrays need at least 251 entries.
          int count1 = 0;
          int count2 = 0;                    
          for(int L1=0;L1<=250;L1++)       
           count1 = count1 + applet.Mist_calk[L1];
        
          for(int L1=0;L1<=250;L1++)
           count2 = count2+ applet.Mist_under[L1];
          
          g.setFont( new Font("Dialog", 1, 15));    
          g.setColor( new Color( 180 ,0, 60) );
          g.drawString("Ваш результат:", 210, 145 ); 

          g.setColor( new Color( 0 ,0, 80) );                 
          g.setFont( new java.awt.Font("Arial", 2, 15) );
          g.drawString("Количество допущенных ошибок:",  145, 185 );
          g.setFont( new java.awt.Font("Arial", 1, 15) );         
          // count1 is the number of mistakes in typed values and count2 the number of mistakes in
          // choices.
          g.drawString("на вычисление:  "+count1, 200, 205 );
          g.drawString("на понимание:   "+count2, 200, 225 );           
         }          
       }      
     }
   }

}
