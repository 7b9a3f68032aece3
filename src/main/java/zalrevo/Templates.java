package zalrevo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * The colours and fonts of the lesson screen, and the drawing of formula text.
 */
public class Templates {
  public static final Color ColorBtnBackground = new Color(220, 230, 255);
  public static final Color ColorFon = new Color(255, 255, 255);
  public static final Color ColorHelp = new Color(8, 83, 184);
  public static final Color ColorSolution_Number = new Color(180, 0, 60);
  public static final Color ColorText = new Color(0, 0, 80);
  public static final Color Color_10_50_140 = new Color(10, 50, 140);
  public static final Color KColorTitle = new Color(130, 0, 80);

  public static final Font FontBtn = new Font("Dialog", Font.BOLD, 11);
  public static final Font FontBtnStr = new Font("Dialog", Font.BOLD, 12);
  public static final Font FontDialog_0_11 = new Font("Dialog", 0, 11);
  public static final Font FontFormulaText = new Font("Dialog", Font.PLAIN, 11);
  public static final Font FontFormulaIndex = new Font("Dialog", Font.PLAIN, 8);
  public static final Font FontIndex = new Font("Dialog", Font.BOLD, 11);
  public static final Font FontSolution_Number = new Font("Dialog", Font.BOLD, 14);
  public static final Font KFontFormulaText = new Font("Dialog", Font.BOLD, 11);
  public static final Font KFontHelp = new Font("Dialog", Font.ITALIC, 11);
  // The font that Ind_n and Ind_v leave set: the solution text is placed by the widths of this one.
  public static final Font KFontText = new Font("Dialog", Font.BOLD, 14);
  public static final Font KFontTitle = new Font("Dialog", Font.BOLD, 13);

  // Draws text in the markup of Stringer: _{...} and ^{...} in indexFont, the rest in textFont.
  public static void drawFormula(Graphics g, String text, int x, int y, Font textFont, Font indexFont) {
    Stringer.draw(g, text, x, y, textFont, indexFont, indexFont);
  }
}
