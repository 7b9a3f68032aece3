package zalrevo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Applet that walks through minimising the shown two-variable function by steepest gradient
 * descent. Its fields hold the current step, the iterates and the answer state that the panel
 * reads and updates while painting.
 */
public class ZalreVo extends JApplet 
 {

  /**
   * Panel that redraws the whole lesson screen from the applet's fields. Painting has side
   * effects. It computes the direction, the step length and the next iterate, takes the start
   * point from a click, and shows, hides or moves the input widgets, all keyed on applet.shag.
   */
  static class Panel_mypaint extends JPanel
  {
   private ZalreVo applet;
   /**
    * The drawing order matters. First the plot, then the margin masks, then the right-hand panels
    * and formulas, then the text of the current step, and finally the hints and the result box.
    * Moving a block earlier lets a later fill paint over it.
    */
   public void paintComponent(Graphics g) 
    {
     // Clears the panel first. The later fills cover only some areas and rely on this for the
     // rest.
     super.paintComponent(g);        
     Stringer.setGraphics(g);                               
                 
     int ds = 11;                          
          
     // Only the width of this string is used; it is never drawn.
     g.setFont(new Font("Dialog", 1, 14));
     FontMetrics F = g.getFontMetrics();
     String s = "Идея поиска минимума функции методом Флетчера-Ривса";
     
      // Picks the base size from how wide this title renders in bold 14. If it fits in 430 pixels,
      // ds is 14, otherwise 11. Every font below is an offset from ds: ds 14 gives a 16-point
      // label, a 12-point button and 14/11/11 Stringer fonts; ds 11 gives 13, 9 and 11/8/8.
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
      
      g.setColor( new Color( 255 ,255, 255 ));
      g.fillRect( 2,77,340,283 );

      // Axes and level curves are drawn before the guides, path and points so those appear on top.
      applet.oXoYm(g, applet.M);
      applet.Ellips(g,0);
      applet.Ellips(g,2);
      applet.Ellips(g,7);
      applet.Ellips(g,17);
      applet.Ellips(g,30);                 
                                                  
      // The start point is copied into slot 0 on every repaint, so a click at step 0 moves x_0 at
      // once.
      applet.x1[0] = applet.x_nach;
      applet.x2[0] = applet.y_nach;       
               
      g.setColor( new Color( 130 ,0, 20 ) );
      // Screen mapping used throughout: sx = M·x1 + x0 + xGraph + aGraph/2 and sy = M·(−x2) − y0 +
      // yGraph + bGraph/2. x2 is negated because screen y grows downward. Example: M 20, x0 0,
      // xGraph 10 and aGraph 300 map x1 = 1.5 to 30 + 0 + 10 + 150 = 190.
      if ( (applet.x1[0]>=0) & (applet.x2[0]>=0)  )
       {
        // Dashed guides from the start point to each axis. The loops advance 10 pixels and draw 5,
        // giving 5-on/5-off dashes. They run only while r < s1, so each must start from the
        // smaller screen coordinate, which is why there is one branch per sign quadrant. With x2 ≥
        // 0 the point lies above the axis, so the vertical dash starts at the point.
        int s0 = (int)( applet.M*(-applet.x2[0]) ) - applet.y0 + applet.yGraph + applet.bGraph/2;
        int s1 = -applet.y0 + applet.yGraph + applet.bGraph/2;
        for ( int r = s0 ; r < s1 ; r = r + 10 )
          g.drawLine( ((int)(applet.M*(applet.x1[0]))) + applet.x0 + applet.xGraph + applet.aGraph/2, r  , ((int)(applet.M*(applet.x1[0]))) + applet.x0 + applet.xGraph + applet.aGraph/2, r + 5 );
         s0 =  applet.x0 + applet.xGraph + applet.aGraph/2;
         s1 = (int)(applet.M*(applet.x1[0])) + applet.x0 + applet.xGraph + applet.aGraph/2;
        for ( int r = s0 ; r < s1 ; r = r + 10 )         
          g.drawLine( r , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2, r + 5  , (int)(applet.M*(-applet.x2[0])) - applet.y0 + applet.yGraph + applet.bGraph/2);
       }
      // With x2 < 0 the point lies below the horizontal axis, so the vertical dash starts at the
      // axis line.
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
      // With x1 < 0 the point lies left of the vertical axis, so the horizontal dash starts at the
      // point.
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
      // Both coordinates are negative, so both dashes start from the smaller screen value: the
      // axis line vertically and the point horizontally.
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
      // with fixed values here, so this covers iteration 0 only; the block at 111 covers every
      // iteration.
      if ( (applet.shag >= 7) & (applet.shag < 11) )
       {                
        g.setColor( new Color(0,0,80) );                
        g.drawLine( (int)(applet.M*(applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2,(int)(applet.M*(applet.d1[applet.Iter]+applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2,(int)(applet.M*(-applet.d2[applet.Iter]-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2 );        
       }      
       
      // Each iteration takes 11 values of shag. Sub-step j (3 to 13) of iteration Iter is shag ==
      // j + Iter*11; for example, Iter 1 with shag 18 is sub-step 7. The direction is computed
      // here inside paint, and it is computed again on every repaint while shag keeps this value.
      if ( (applet.shag == 7 + applet.Iter*11)   )     
       {        
         applet.d1[applet.Iter] = applet.napr1(applet.x1[applet.Iter],applet.x2[applet.Iter]);
         applet.d2[applet.Iter] = applet.napr2(applet.x1[applet.Iter],applet.x2[applet.Iter]);                    
       }
      // Runs after the direction is refreshed above, so the segment uses the d1 and d2 just
      // computed. It stays on screen for sub-steps 7 through 10 of the current iteration.
      if ( (applet.shag == 7 + applet.Iter*11) | (applet.shag == 8 + applet.Iter*11) | (applet.shag == 9 + applet.Iter*11) | (applet.shag == 10 + applet.Iter*11) )
       {
        g.setColor( new Color(0,0,80) );        
        g.drawLine( (int)(applet.M*(applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2,(int)(applet.M*(applet.d1[applet.Iter]+applet.x1[applet.Iter])) + applet.x0 + applet.xGraph + applet.aGraph/2,(int)(applet.M*(-applet.d2[applet.Iter]-applet.x2[applet.Iter])) - applet.y0 + applet.yGraph + applet.bGraph/2 );        
       }  
      // The next iterate is built at sub-step 11 from t_shag[Iter]. That value is only filled
      // while sub-step 10 is painted (line 1175), so a repaint at sub-step 10 must come first. k2
      // then becomes Iter+1, so the path and point loops below include the new point. x1 and x2
      // must hold at least Iter+2 entries.
      if (  (applet.shag == 11+applet.Iter*11) )
       {
        applet.x1[applet.Iter+1] = applet.tochka1(applet.x1[applet.Iter],applet.d1[applet.Iter],applet.t_shag[applet.Iter]);
        applet.x2[applet.Iter+1] = applet.tochka2(applet.x2[applet.Iter],applet.d2[applet.Iter],applet.t_shag[applet.Iter]);
        applet.k2 = applet.Iter+1 ;
       }

      // The path is k2 segments joining each iterate x_jj to x_jj+1.
      for (int jj=0;jj<applet.k2;jj++ )
       {
        g.setColor( new Color( 0 , 0, 80 ) );
        g.drawLine( (int)(applet.M*(applet.x1[jj])) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[jj])) - applet.y0 + applet.yGraph + applet.bGraph/2,(int)(applet.M*applet.x1[jj+1]) + applet.x0 + applet.xGraph + applet.aGraph/2, (int)(applet.M*(-applet.x2[jj+1])) - applet.y0 + applet.yGraph + applet.bGraph/2 );
       }  
            
      // r1 and r2 keep their values from the last loop pass, which is point k2. The final-point
      // label at line 152 reuses them.
      int r1 = 0;
      int r2 = 0;
      // Draws points x_0 through x_k2 inclusive, one more than the number of segments.
      for (int jj=0;jj<=applet.k2;jj++ )
       {                
        // This method only ever sets vib_nach to true, so it stays set once shag passes 0. Line
        // 135 runs after 134 and wins when both hold. Points are therefore red only while Exit is
        // 0 and vib_nach is true, and dark red otherwise.
        if (applet.shag > 0) applet.vib_nach = true;                       
        if ( (applet.Exit == 0) | (applet.vib_nach  )  ) g.setColor( Color.red );
        if ((applet.Exit == 1) | (!applet.vib_nach  )  )  g.setColor( new Color( 130,0, 20 ) );  
        // Offsets the label from its point by sign quadrant. For example, a point with x1 < 0 and
        // x2 ≥ 0 gets its label 8 pixels left and 2 up. The four tests cover every sign case, so
        // exactly one applies.
        if ( (applet.x1[jj]>=0) & (applet.x2[jj]>=0)  )
          {r1 = 5; r2 = -2;}
        if ( (applet.x1[jj]>=0) & (applet.x2[jj]<0)  )
          {r1 = 6; r2 = 10;}
        if ( (applet.x1[jj]<0) & (applet.x2[jj]>=0)  )
          {r1 = -8; r2 = -2;}
        if ( (applet.x1[jj]<0) & (applet.x2[jj]<0)  )
          {r1 = 5; r2 = 13;}                                           
        // A 6×6 dot centred on the point, hence the −3 shift on both axes.
        g.fillOval( (int)(applet.M*(applet.x1[jj])) + applet.x0 + applet.xGraph + applet.aGraph/2 - 3, (int)(applet.M*(-applet.x2[jj])) - applet.y0 + applet.yGraph + applet.bGraph/2 - 3, 6,6);                
        applet.Ind_v(g, "x", jj+"", (int)(applet.M*(applet.x1[jj])) +applet.x0 + applet.xGraph + applet.aGraph/2 + r1 , (int)(applet.M*(-applet.x2[jj])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );               
       }
      
      // Once finished, the last point is redrawn red and labelled "x_k2 = x*". The "=" and "x*"
      // sit 16 and 26 pixels right of the point label.
      if (applet.Exit == 1)
       {
        g.setColor( (Color.red) );
        g.fillOval( (int)(applet.M*(applet.x1[applet.k2])) + applet.x0 + applet.xGraph + applet.aGraph/2 - 3, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 - 3, 6,6);
        applet.Ind_v(g, "x", applet.k2+"",(int)(applet.M*(applet.x1[applet.k2])) +  applet.x0 + applet.xGraph + applet.aGraph/2 + r1, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );                         
        g.drawString("=",(int)(applet.M*(applet.x1[applet.k2])) +  applet.x0 + applet.xGraph + applet.aGraph/2 + r1 + 16, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );
        applet.Ind_v(g, "x", "*",(int)(applet.M*(applet.x1[applet.k2])) +  applet.x0 + applet.xGraph + applet.aGraph/2 + r1 + 26, (int)(applet.M*(-applet.x2[applet.k2])) - applet.y0 + applet.yGraph + applet.bGraph/2 + r2 );
       }
             
      // Fills the margins around the plot rectangle with the background colour after plotting.
      // This masks any level line, path segment or label that ran past the plot edges. It must
      // stay after the plot drawing and before the panel text.
      g.setColor( new Color( 247 ,247, 255) );
      g.fillRect(  0,350,370,225 );
      g.fillRect(  0,0,3,474 );
      g.fillRect(  0,0,539,78 );
      g.fillRect(  343,78,200,484 ); 
      
      g.setColor( new Color( 0 ,0, 220) );     
      Stringer.fonts[0] = new Font("Dialog", 1, ds-2);
      Stringer.fonts[1] = new Font("Dialog", 1, ds-4);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds-4);         
      String ss = "";
      String ss1 = "";
      String ss2 = "";      
       
      // The title polynomial is the expansion of a(x1 + d·x2 − Cx)² + b(e·x1 + x2 − Cy)². Its
      // coefficients are a + b·e² for x1², −2(a·Cx + b·e·Cy) for x1, 2(a·d + b·e) for x1x2,
      // −2(a·d·Cx + b·Cy) for x2, a·d² + b for x2², and a·Cx² + b·Cy² as the constant. Example: a
      // 1, b 1, d 0, e 0, Cx 1, Cy 2 gives x1² − 2x1 − 4x2 + x2² plus a constant of 5.
      ss1 = "f(x_{1},x_{2}) = "+(applet.a+applet.b*applet.e*applet.e) +"x&{1}{2}";      
      // A leading coefficient of exactly 1 is left out.
      if (applet.a+applet.b*applet.e*applet.e == 1 ) ss1 = "f(x_{1},x_{2}) = x&{1}{2}";
      ss = ss1;  
      
      // The sign is inverted because the term enters as −2(a·Cx + b·e·Cy), so a positive sum
      // prints " - ". The ±1 checks below override both branches with a literal factor 2.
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
            
      // The x2² coefficient and the constant always get " + " with no sign test. The constant is
      // dropped only when it is exactly zero.
      ss1 = " + "+ (applet.a*applet.d*applet.d + applet.b) +"x&{2}{2}";      
      if (applet.a*applet.d*applet.d + applet.b == 1 ) ss1 = " + x&{2}{2}";      
      ss = ss + ss1 ;            
      ss1 = " + " + (applet.a*applet.Cx*applet.Cx + applet.b*applet.Cy*applet.Cy) + "" ;        
      if (applet.a*applet.Cx*applet.Cx + applet.b*applet.Cy*applet.Cy == 0 ) ss1 = "";            
      ss = ss + ss1;      
      g.setColor( new Color( 0 ,0, 220) );      
      Stringer.drawString(ss, 70, 55);
      
      g.setColor( Templates.KColorTitle );
      g.setFont(  Templates.KFontTitle );      
      g.drawString("Задача:  ", 7, 38);
      g.drawString(" Масштаб:", 360, 313);
      g.drawString("Графическая иллюстрация:", 7, 75);
      g.drawString(" Величины:", 360, 75);
      g.drawString(" Формулы:  ", 360, 210);
      g.drawString("Решение:  ", 7, 368);   
            
      g.setColor( new Color( 0 ,0, 80) );
      g.setFont( new Font("Dialog", 1, ds ));
      g.setFont( new java.awt.Font("SansSerif", Font.BOLD, 12) );
      g.drawString("Найти минимум функции методом наискорейшего градиентного спуска", 70, 38);
      
      g.setColor( new Color( 255 ,255, 255 ) );
      g.fillRect( 360,77,155,115 );
      g.fillRect( 360,212,155,80 );
      g.fillRect( 360,315,155,35 );
      g.fillRect( 2,370,513,139 );
      
      g.setColor( new Color( 157 ,187, 255 ) );      
      g.drawRect( 2,77,340,273 );
      g.drawRect( 360,77,155,115 );
      g.drawRect( 360,212,155,80 );
      g.drawRect( 360,315,155,35 );
      g.drawRect( 2,370,513,139 );      
      
      g.setColor( Templates.ColorText );
      g.setFont( Templates.FontFormulaText );
      
      // The right-hand panel lines sit at fixed offsets from y_top. A red arrow marks the value
      // used in the current sub-step: x_0 at step 0, ε1 at sub-step 4, ε2 at 13 and M at 5.
      if ( (applet.shag == 0  ) )
        applet.Strelka_Red( g , 368, 84-67+15 + applet.y_top );
      Templates.drawFormula(g, "x^{0} = ( " + (applet.x1[0]) + " ; " + (applet.x2[0]) +" )^{T}",   368 ,  84-67+15 + applet.y_top  , 
                                Templates.FontFormulaText, Templates.FontFormulaIndex);
      g.setColor( Templates.ColorText );
      if ( (applet.shag != 0 ) )
       {
        // The caption is placed after the formula using the width of a plain-text copy of it. If
        // the formula text changes, this copy must change too.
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
      if ( (applet.shag != 0  ) ) 
       {
        // Two short strokes form a brace that joins the ε1 and ε2 lines to the caption beside
        // them.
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
           
      int ds2;
      if (ds == 10 )            
       ds2 = 12;                
      else ds2 = 13;      
      
      Stringer.fonts[0] = new Font("Dialog", 1, ds2);  
      Stringer.fonts[1] = new Font("Dialog", 1, ds2-3);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds2-3);  
      
      // The update formula is highlighted at sub-step 11, when x_{k+1} is computed. The direction
      // formula below is highlighted at sub-step 7, or at 6 once PrSh is 1.
      if ( (applet.shag == 11+applet.Iter*11) )
       {        
        g.setColor( Color.red );
        applet.Strelka_Red( g , 372, 277);                
       } 
      else g.setColor( new Color( 0 ,0, 80) );
      // The same formula with two spacings, one for each base size.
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
             
      // f is read again so that tmp below is measured with the font currently set on g, not with
      // the Stringer fonts just assigned.
      Stringer.fonts[0] = new Font("Dialog", 1, ds2-1);  
      Stringer.fonts[1] = new Font("Dialog", 1, ds2-3);    
      Stringer.fonts[2] = new Font("Dialog", 1, ds2-2);
      f = g.getFontMetrics();
                        
      // sm is a field on the applet, not a local. Other blocks set it to their own offsets (100,
      // 105, 190, 45), so after paint it holds whatever the last block that ran assigned.
      applet.sm  = 4;      
      sm2 = 125;     
      if ( (applet.shag == 4+applet.Iter*11) )
       {
        g.setColor( Color.red );
        applet.Strelka_Red( g , 368, 110+sm2-3 );
       }       
      else g.setColor( new Color( 0 ,0, 80) );      
            
      // Hand-drawn ‖∇f(x^k)‖² = Σ_{i=1}^{n}(∂f/∂x_i)². Each double bar is two vertical lines 2
      // pixels apart. Σ is drawn twice, 3 pixels apart, to thicken it. The parentheses use a font
      // 14 points above ds2 so they span the fraction. tmp accumulates the x position from left to
      // right, so each piece depends on the widths added before it.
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
      // From here on tmp is an absolute x, not a width. It is 370 plus the gradient text width, 4
      // pixels for the bar, and the width of "  = ".
      tmp = 370+tmp+4+f.stringWidth(s);            

      Stringer.drawString("Σ", tmp+applet.sm, 110+sm2  );
      Stringer.drawString("Σ", tmp+3+applet.sm, 110+sm2  );            
      Stringer.fonts[0] = new Font("Dialog", 1, ds2-3);      
      Stringer.drawString("i=1", tmp+applet.sm, 120+sm2  );
      Stringer.drawString(" n", tmp+applet.sm, 97+sm2  );
      Stringer.fonts[0] = new Font("Dialog", 0, ds2+14);
      Stringer.drawString(" (", tmp+3+3+applet.sm, 113+sm2  ); 
      // Moves 6 pixels past the Σ offset and 15 pixels past the opening parenthesis to reach the
      // fraction bar, which is 28 pixels long.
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
    
      // The gradient entry fields and check button appear only at step 1 with slog 2; every other
      // step hides them. slog gates the questions: 1 or more asks for the gradient value at
      // sub-step 3, and 2 also asks for the symbolic gradient at step 1 and for |f(x_{k+1}) −
      // f(x_k)| at sub-step 12.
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
      // & binds tighter than |, so this reads as (sub-step 3 and slog > 0) or (sub-step 12 and
      // slog > 1).
      if ( ( applet.shag == 3+applet.Iter*11) & (applet.slog > 0) |( applet.shag == 12+applet.Iter*11) & (applet.slog > 1)  )
       {
        if ( ( applet.shag == 12+applet.Iter*11) & (applet.slog > 1)  )
         {
          applet.jTextField7.setVisible(false);  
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

      // The radio buttons show only on the multiple-choice sub-steps 4, 5, 6, 8 and 13. Each of
      // those blocks moves them beside its own answer lines.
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
      // shag is compared with fixed values, so the rounding note shows at steps 1, 3 and 9 of
      // iteration 0 only.
      if ( (applet.shag == 1 ) & (applet.slog == 2)|(applet.shag == 3 ) & (applet.slog > 0)|(applet.shag ==9) & (applet.slog > 1)  )
       {        
        g.drawString("* Округление происходит до третьего знака после запятой." ,  80, 510-70 + applet.y_top );
       }                     
      g.setFont( Templates.KFontText );
      g.setColor( Templates.ColorText );      
      
      // The setup sliders and their labels are hidden on every repaint and shown again only at
      // step 0, so they vanish as soon as the lesson moves on.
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
        // at line 495, so the centre used matches the −y0 of the plotting formula. The two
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
        g.drawString("0.0",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );     
        
        // Step 0 asks nothing, so it is marked passable at once.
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

        if ( applet.slog == 2 )
         {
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

          // Proverka is cleared before the check and set back to 1 only when PrSh is 1. That case
          // also disables the check button so the answer cannot be checked again.
          applet.Proverka = 0;
          if (applet.PrSh == 1)
           {
            g.setColor( new Color( 0 ,0, 220) );
            g.drawString("Правильно", 215, 480 -67 + applet.y_top); 
            applet.jBtnProv.setEnabled(false);
            applet.Proverka = 1;
           }   
          if (applet.PrSh == 2)
           {
            g.setColor( Color.red );
            g.drawString("Неправильно, формула для вычисления градиента:", 65, 465 -67 + applet.y_top);
                        
            // On a wrong answer the general form (∂f/∂x1, …, ∂f/∂xn)^T is drawn by hand, with
            // lines for the fraction bars and 24-point parentheses. The font is set back to bold
            // 12 for the superscript T.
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
          g.drawString( "Вычислим градиент функции f(x) в произвольной точке", 45, 395 -67 + applet.y_top);   
          ss1 =""; ss2 =""; ss = "" ;
          // Gradient of the displayed function: ∂f/∂x1 = 2(a + b·e²)x1 + 2(a·d + b·e)x2 − 2(a·Cx +
          // b·e·Cy) and ∂f/∂x2 = 2(a·d + b·e)x1 + 2(a·d² + b)x2 − 2(a·d·Cx + b·Cy). The constant
          // terms print with their sign inverted because they enter with a minus.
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
          // The x2 term of the second component gets a leading " + " only when an x1 term comes
          // before it.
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
          // Kept on the applet so sub-step 3 can measure the same gradient text when placing its
          // fields.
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
        applet.Proverka = 1;
       }
         
      // The labels shown to the student do not follow the sub-step offsets one to one. Sub-steps
      // 3, 4 and 5 print ".3", ".4" and ".5"; 6 and 7 both print ".6"; 8, 9 and 10 all print ".7";
      // 11 prints ".8"; 12 and 13 both print ".9". Every sub-step block also requires Exit 0, so
      // none of them draws once the search is finished.
      if ( (applet.shag  == 3 + applet.Iter*11)  & (applet.Exit == 0) )
       {                        
        int dl = 0;
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".3",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText ); 
        
        s =  "(" + applet.x1[applet.Iter] + ";" + applet.x2[applet.Iter]+")"; 
        if (applet.slog > 0) 
         Templates.drawFormula( g, "Вычислите значение градиента ∇f(x^{" + Integer.toString(applet.Iter)+"}) в точке x^{" + Integer.toString(applet.Iter)+"} = "+ s + "^{T}", 45, 395 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
        else 
         Templates.drawFormula( g, "Вычислим значение градиента ∇f(x^{" + Integer.toString(applet.Iter)+"}) в точке x^{" + Integer.toString(applet.Iter)+"} = "+ s + "^{T}", 45, 395 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );
                                                                           
        s =  "(" + applet.x1[applet.Iter] + ";" + applet.x2[applet.Iter]+")";
        ss1 =  ""; ss2 =  ""; ss =  "" ;
        
        // The same gradient text as at step 1, built again here because step 1 is not repainted in
        // later iterations.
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
        
        // Offsets are widths of plain-text strings that mirror the drawn ones, with "Vf(" for
        // "∇f(" and so on. This lets subscripts and text fields land after the right glyphs. If
        // the drawn wording changes, these strings must change with it.
        s =  "используя vf(x) = ( " + applet.sss1 + " ; " +  applet.sss2 +")T:  ";
                
        dl = F2.stringWidth(s);
        // vrt is 7 here, so the block at 771 runs. It centres the value line on x 259 by
        // subtracting half its measured width.
        applet.vrt = 7;
        if ( applet.slog > 0) 
         {          
          Templates.drawFormula( g, "∇f(", 150,440 -67 + applet.y_top, Templates.KFontText, 
                                Templates.FontIndex); 
                                    
          applet.Ind_v(g, "x", Integer.toString(applet.Iter),150 + F2.stringWidth("Vf( "), 440 -67 + applet.y_top);                                                                         
          g.drawString(") = ( " ,   150 + F2.stringWidth("Vf(x0 "), 440 -67 + applet.y_top);
          // The two answer fields sit 12 pixels above the text baseline. Each is given about 50
          // pixels, with ";" and ")^T" drawn in the gaps after them.
          applet.jTextField7.setLocation( 150 + F2.stringWidth("Vf(x0 ) = ( ") ,428 -67 + applet.y_top);        
          g.drawString( ";", 150 + F2.stringWidth("Vf(x0 ) = ( ") +50+5, 440 -67 + applet.y_top  );
          applet.jTextField8.setLocation( 150 + F2.stringWidth("Vf(x0 ) = ( ") +50+15,428 -67 + applet.y_top);         
          Templates.drawFormula( g , ")^{T}", 150 + F2.stringWidth("Vf(x0 ) = ( ") +50+15+55, 440 -67 + applet.y_top, 
                                Templates.KFontText, Templates.FontIndex );        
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
        // Negative components are put in parentheses so the squares read as (−4)² rather than −4².
        if (applet.G[applet.Iter][0] >= 0)
         s1 = applet.G[applet.Iter][0]+"";
        else s1 ="(" + applet.G[applet.Iter][0]+")";
           
        String s2;
        if (applet.G[applet.Iter][1] >= 0)
         s2 = applet.G[applet.Iter][1]+"";
        else s2 = "(" + applet.G[applet.Iter][1]+")";
        
        String s3;
        // Equal values print "<"; only a strictly larger norm prints ">".
        if (applet.normaGrad(applet.x1[applet.Iter],applet.x2[applet.Iter]) > applet.Epsilo1)        
         s3 = ">"; 
        else s3 = "<";                                        

        // The runs of spaces reserve room for pieces drawn separately: x_k inside ∇f( ), the ²
        // exponents and ε1 at the end. The offsets below are widths of prefixes of this same
        // string, so the string and its prefixes must change together.
        g.drawString("|| ∇f(    ) || =    " + s1 + "   " + "+ " + s2 + "   = " + applet.normaGrad(applet.x1[applet.Iter],applet.x2[applet.Iter]) + " " + s3 + " "+ "     = " + applet.Epsilo1, 12, 415 -67 + applet.y_top); 
        
        s = "|| ∇f(x2) || = ";          
        
        // Two strokes draw the radical sign, and line 826 draws its overbar across the sum of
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
        applet.jRadioButton1.setLocation( 77, 420 -67 + applet.y_top); 
        applet.jRadioButton2.setLocation( 77, 439 -67 + applet.y_top);
        applet.jRadioButton3.setLocation( 77, 458 -67 + applet.y_top);                           
        g.drawString("переходим к следующему шагу;",  97, 435 -67 + applet.y_top);
        g.drawString("расчет окончен и найдена точка минимума;",  97, 455 -67 + applet.y_top); 
        g.drawString("полагаем k = k + 1 и переходим к следующей итерации.",  97, 475 -67 + applet.y_top); 
        applet.Proverka = 0;           
        // Proverka was just set to 0, so this reduces to PrSh == 0. The selection is cleared until
        // an answer has been checked.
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
        // PrSh 5 also counts as correct, and it records the current shag in Flag.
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
        if (applet.PrSh == 4)
         {
          g.setColor( Color.red );
          g.drawString("Неправильно, т.к. по алгоритму на этом шаге переход невозможен.", 20, 495 -67 + applet.y_top);          
         }        
       }              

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

        applet.Proverka = 1;                
        applet.fl_shag = 0;
       }     
                     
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
        // Three candidate formulas: x + t·d, x − t·d and x + t·∇f(x). The spaces in each string
        // leave room for the indices drawn at fixed x positions below.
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
        // Negative direction components are put in parentheses inside the t·d products.
        if (applet.d1[applet.Iter] >= 0)
         s1 = applet.d1[applet.Iter]+"";
        else s1 ="(" + applet.d1[applet.Iter]+")";
           
        String s2;
        if (applet.d2[applet.Iter] >= 0)
         s2 = applet.d2[applet.Iter]+"";
        else s2 = "(" + applet.d2[applet.Iter]+")"; 
             
        // x_{k+1} as a function of t is (x1 + t·d1 ; x2 + t·d2). sx1 and sx2 are these two
        // components, substituted into the title polynomial to print φ(t).
        s = " ( "+applet.x1[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s1+" ; "+applet.x2[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s2+" )^{T}"; 
        Templates.drawFormula( g, s + " и", 12 + dl,  415 -67 + applet.y_top, Templates.KFontText, Templates.FontIndex );
        
        String sx1 = "(" + applet.x1[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s1+")";
        String sx2 = "(" + applet.x2[applet.Iter]+" + t_{"+applet.Iter+"}⋅"+s2+")";        
        
        ss = ""; 
        ss1 ="";
        ss2 =""; 
              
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

      if (  (applet.shag == 10 + applet.Iter*11) & (applet.Exit == 0) )
       {
        g.setColor( Templates.ColorSolution_Number );
        g.setFont( Templates.FontSolution_Number );
        g.drawString(applet.Iter +".7",   10, 395 -67 + applet.y_top );
        
        g.setFont( Templates.KFontText );
        g.setColor( Templates.ColorText );       

        // The step length is computed while this sub-step is painted and stored for sub-step 11,
        // which uses it to build x_{k+1} at line 118.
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
        // A negative t is put in parentheses in the product line. In the expanded line, s3 prints
        // it as " - |t|", so −0.5 reads "2.0 - 0.5⋅…".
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

        String s1;
        // Subtracting a negative x_k prints as adding its magnitude; x_k = −1.5 prints "+ 1.5".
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
        // The overbar for the radical drawn at lines 1299 and 1300 spans the sum of squares.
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
                
        // Same sign handling for f(x_k): a negative value is printed as "+ |f|".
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
          // With slog at 1 or less there is no question, so the difference is printed where the
          // field would go.
          double temp3 = applet.raznost(applet.x1[applet.Iter+1],applet.x2[applet.Iter+1],applet.x1[applet.Iter],applet.x2[applet.Iter]);
          g.drawString(temp3+"", 12 + F2.stringWidth(s), 455 -67 + applet.y_top);
         }
       }
                                                                                                                                                                    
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
        // Both stop tests at this sub-step compare with ε2; equality prints "<".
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

        applet.Proverka = 0;        
        if ( (applet.PrSh == 0) & (applet.Proverka == 0) )
         {
          applet.jRadioButton1.setSelected(false);              
          applet.jRadioButton2.setSelected(false);              
          applet.jRadioButton3.setSelected(false);      
         }
        // PrSh 1 continues with k + 1 from sub-step 3; PrSh 5 records shag in Flag, as at sub-step
        // 4.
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
          applet.Flag = applet.shag; 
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
     
      // The hint box is drawn only on a repaint where f1 is 2 or 3. f1 is reset to 0 at the end of
      // every paint, so the box shows until the next repaint.
      if ( (applet.f1 == 2 ) & (applet.shag >= 0 ) )
       {
        g.setColor(Templates.ColorFon);
        g.fillRect( 15,  395-67-35 + applet.y_top, 93, 20);
        applet.f1=0;
        g.setColor(Templates.Color_10_50_140);
        g.drawRect( 15,  395-67-35 + applet.y_top, 93, 20);
        applet.f1=0;         
        Templates.drawFormula( g, "Номер итерации", 20 , 395 - 67 - 20 + applet.y_top,
                             Templates.FontDialog_0_11, Templates.FontDialog_0_11 );        
       }       
      if ( (applet.f1 == 3 ) & (applet.shag >= 0 ) )
       {
        g.setColor(Templates.ColorFon);
        g.fillRect( 28,  395 - 67 - 35 + applet.y_top, 69, 20);
        applet.f1=0;
        g.setColor( Templates.Color_10_50_140 );
        g.drawRect( 28,  395 - 67 - 35 + applet.y_top, 69, 20);
        applet.f1=0;        
        Templates.drawFormula( g, "Номер шага", 33 , 395 - 67 - 20 + applet.y_top,
                             Templates.FontDialog_0_11, Templates.FontDialog_0_11 );  
       }              
      applet.f1 = 0;      

      // Once Exit is 1, Next is disabled and the radio buttons are hidden, so no step can be
      // answered after the result.
      if (applet.Exit == 1)
       {
        applet.jBtnNext.setEnabled(false);
        g.setColor(new Color(0,0,80));                          
        applet.jRadioButton1.setVisible(false);                 
        applet.jRadioButton2.setVisible(false);
        applet.jRadioButton3.setVisible(false);                           
        // End marks a pending increment. Iter is advanced once and End is cleared, so later
        // repaints do not advance it again; the final text then names the point at the new Iter.
        if (applet.End == 1)
         {
          applet.Iter = applet.Iter + 1;
          applet.End = 0;
         }    
        
        s="Расчет окончен, т. x^{*}=x^{"+applet.Iter+"}=("+applet.x1[applet.Iter]+";"+applet.x2[applet.Iter]+")^{T} приближение к т. минимума,"; 
        // The final lines use absolute y 395 and 415, with no y_top added.
        Templates.drawFormula( g, s, 10 , 395 , Templates.KFontText , Templates.FontIndex);        
        s="значение функции в которой равно f (x^{"+applet.Iter+"}) = "+applet.znachF(applet.x1[applet.Iter],applet.x2[applet.Iter]); 
        Templates.drawFormula( g, s, 45 , 415 , Templates.KFontText , Templates.FontIndex );         
        g.drawLine(60, 430, 450, 430);     
        
        int count=0;
        for(int L=0;L<=249;L++)       
         count = count + applet.Mist_calk[L];
        
        count=0;                        
        for(int L=0;L<=249;L++)
         count = count + applet.Mist_under[L];

        // Result box. A grey copy offset 5 pixels right and down gives a shadow, and the small
        // square with crossed lines at the top-right corner is drawn as a close mark.
        if (applet.jCheckBox_rezult.isSelected())
         {         
          g.setColor(new java.awt.Color(190,190,190));
          g.fillRect( 60, 100+5, 410, 165 );
          g.setColor(new Color(255,255,255));
          g.fillRect( 55, 100, 410, 165 );
          g.setColor(new Color(0,0,255));
          g.drawRect( 55, 100, 410, 165 ); 
          g.drawRect( 450, 100, 15, 15 );
          g.drawLine( 450, 100, 465, 115 );
          g.drawLine( 450, 115, 465, 100 );

          // Sums the mistakes over indices 0 to 249, so both arrays need at least 250 entries.
          int count1 = 0;
          int count2 = 0;                    
          for(int L1=0;L1<=249;L1++)       
           count1 = count1 + applet.Mist_calk[L1];
        
          for(int L1=0;L1<=249;L1++)
           count2 = count2+ applet.Mist_under[L1];
          
          g.setFont( new Font("Dialog", 1, 15));    
          g.setColor( new Color( 180 ,0, 60) );
          g.drawString("Ваш результат:", 210, 145 ); 

          g.setColor( new Color( 0 ,0, 80) );                 
          g.setColor( new Color( 0 ,0, 80) );          
          g.setFont( new java.awt.Font("Arial", 2, 15) );
          g.drawString("Количество допущенных ошибок:",  145, 185 );
          g.setFont( new java.awt.Font("Arial", 1, 15) );         
          g.drawString("на вычисление:  "+count1, 200, 205 );
          g.drawString("на понимание:   "+count2, 200, 225 );           
         }          
       }      
     }
   }

 }
