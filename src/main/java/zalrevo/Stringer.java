package zalrevo;

import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a line of formula text. The markup: _{...} a lower index, ^{...} an upper one, &{i}{k}
 * both stacked at one place (x&{1}{2} is x with 1 below and 2 above); the rest is plain text.
 */
public class Stringer {
  /** 0 the text, 1 the lower index, 2 the upper index. */
  public static Font[] fonts = new Font[3];
  static Graphics graphics;
  static final Pattern INDEX = Pattern.compile("_\\{([^}]*)\\}|\\^\\{([^}]*)\\}|&\\{([^}]*)\\}\\{([^}]*)\\}");

  public static void setGraphics(Graphics g) {
    graphics = g;
  }

  public static void drawString(String text, int x, int y) {
    draw(graphics, text, x, y, fonts[0], fonts[1], fonts[2]);
  }

  // The one reader of the markup, for drawString and Templates.drawFormula. The font of g is put back.
  static void draw(Graphics g, String text, int x, int y, Font textFont, Font lowFont, Font highFont) {
    Font font = g.getFont();
    int low = y + textFont.getSize() / 3, high = y - textFont.getSize() / 2;
    Matcher m = INDEX.matcher(text);
    int last = 0;
    while (m.find()) {
      x += put(g, text.substring(last, m.start()), x, y, textFont);
      if (m.group(1) != null) x += put(g, m.group(1), x, low, lowFont);
      else if (m.group(2) != null) x += put(g, m.group(2), x, high, highFont);
      else x += Math.max(put(g, m.group(3), x, low, lowFont), put(g, m.group(4), x, high, highFont));
      last = m.end();
    }
    put(g, text.substring(last), x, y, textFont);
    g.setFont(font);
  }

  // Draws s and returns its width.
  static int put(Graphics g, String s, int x, int y, Font font) {
    g.setFont(font);
    g.drawString(s, x, y);
    return g.getFontMetrics().stringWidth(s);
  }
}
