/*
 * Starts the lesson program through its own main, finds the panel it puts in a frame, and checks
 * both the panel's fields and the strings it draws. Each action runs on the event thread in the
 * same call as a paint into a logging DebugGraphics, and act joins every drawn string with '|', so
 * text drawn in pieces, such as an index, shows up as separate fragments like "x|1|". The walk
 * helpers chain next and pick calls to reach given sub-steps of an iteration, and the tests depend
 * on that order because each click moves the step on. close disposes every frame after each test,
 * so start finds only the new one.
 */
package zalrevo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.swing.DebugGraphics;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ZalreVoTest {
  static {
    // MouseEvent's class set-up takes the AWT lock: done here, before a window shows, so that it
    // can't meet a crossing event that the X toolkit delivers with that lock held.
    MouseEvent.getMaskForButton(MouseEvent.BUTTON1);
  }

  /**
   * The lesson panel of the frame that start found; every helper acts on it, so start must run
   * first in each test.
   */
  ZalreVo applet;

  /**
   * Lets the lambdas given to edt throw checked exceptions.
   */
  interface Step { void run() throws Exception; }

  // Runs on the event thread, where the panel paints: state is read there too, as a paint hides
  // and shows components and swaps a, b, d and e for a while.
  static void edt(Step step) throws Exception {
    // A one-slot array, because the lambda cannot assign a local; it carries whatever the event
    // thread threw back to the test thread.
    Throwable[] thrown = {null};
    SwingUtilities.invokeAndWait(() -> { try { step.run(); } catch (Throwable e) { thrown[0] = e; } });
    // Errors, assertion failures among them, are rethrown unchanged so JUnit reports the failed
    // assertion and not a wrapper; anything else is cast to Exception.
    if (thrown[0] instanceof Error) throw (Error) thrown[0];
    if (thrown[0] != null) throw (Exception) thrown[0];
  }

  // Starts the program as `java -Dslog=... -jar` does (null: no parameter), paints it once and
  // returns the strings drawn.
  String start(String slog) throws Exception {
    // System properties last for the whole JVM, so the property is cleared to keep the slog of an
    // earlier test from leaking into a run without one.
    if (slog == null) System.clearProperty("slog"); else System.setProperty("slog", slog);
    ZalreVo.main(new String[0]);
    // Frame.getFrames also returns frames disposed by earlier tests; only the displayable one
    // belongs to this run.
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isDisplayable).findFirst().get();
    applet = (ZalreVo) frame.getContentPane().getComponent(0);
    return paint();
  }

  @AfterEach
  void close() throws Exception {
    // Disposes on the event thread, where the panel also paints.
    edt(() -> Arrays.stream(Frame.getFrames()).forEach(Frame::dispose));
  }

  // Runs the action and paints the panel in one go, as the lesson computes while it paints, and
  // returns the strings that the paint drew.
  String act(Step action) throws Exception {
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    edt(() -> {
      action.run();
      // The log stream is static, so it is pointed at a fresh buffer for each paint, and only this
      // paint's output is collected.
      DebugGraphics.setLogStream(new PrintStream(log, true, StandardCharsets.UTF_8));
      // An off-screen 560×600 image takes the paint, so nothing depends on what the screen shows.
      DebugGraphics g = new DebugGraphics(new BufferedImage(560, 600, BufferedImage.TYPE_INT_RGB).createGraphics());
      // With LOG_OPTION each drawString writes a line containing Drawing string: "…", which the
      // loop below reads.
      g.setDebugOptions(DebugGraphics.LOG_OPTION);
      applet.jPanel1.paintComponent(g);
    });
    StringBuilder drawn = new StringBuilder();
    // Takes the text between the first and last quote of each logged line; for example, lines
    // drawing "x" and then "1" become "x|1|".
    for (String line : log.toString(StandardCharsets.UTF_8).split("\n"))
      if (line.contains("Drawing string: \"")) drawn.append(line, line.indexOf('"') + 1, line.lastIndexOf('"')).append('|');
    return drawn.toString();
  }

  String paint() throws Exception {
    return act(() -> { });
  }

  String next() throws Exception {
    return act(() -> applet.jBtnNext.doClick());
  }

  String pick(JRadioButton button) throws Exception {
    return act(() -> button.setSelected(true));
  }

  String check() throws Exception {
    // A single MOUSE_CLICKED event with click count 1 at (5, 5) on the check button, sent straight
    // to it without a press or release.
    return act(() -> applet.jBtnProv.dispatchEvent(new MouseEvent(applet.jBtnProv, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
  }

  String mouse(int id, int x, int y) throws Exception {
    return act(() -> applet.jPanel1.dispatchEvent(new MouseEvent(applet.jPanel1, id, 0, 0, x, y, 1, false)));
  }

  // The plot's origin is at (172, 213) and there are M = 25 px per unit.
  void startPoint(double x1, double x2) throws Exception {
    // Screen y grows downward, hence the minus; startPoint(1, 1) clicks at (197, 188).
    mouse(MouseEvent.MOUSE_CLICKED, 172 + (int) Math.round(25 * x1), 213 - (int) Math.round(25 * x2));
  }

  static void sees(String drawn, String... texts) {
    // The message is built only when the text is missing.
    for (String text : texts) assertTrue(drawn.contains(text), () -> text + " not in " + drawn);
  }

  int mistakes(int[] counts) {
    // Adds up the counters of every kind of mistake.
    return Arrays.stream(counts).sum();
  }

  // From 0.0 to k.3 of the first iteration with nothing typed (slog *).
  void walkToGradient() throws Exception {
    // Three clicks go from 0.0 through 0.1 and 0.2 to 0.3.
    next();
    next();
    next();
  }

  // Answers k.4 to k.6 rightly for a point that does not stop at k.4: from k.3 to the question at
  // φ(t).
  void walkToPhi() throws Exception {
    next();
    // At k.4 the first choice goes on, and the point does not stop there.
    pick(applet.jRadioButton1);
    next();
    // At k.5 the second choice goes on, since k < M.
    pick(applet.jRadioButton2);
    next();
    // At k.6 the third choice sets the direction to minus the gradient; two clicks then show the
    // direction and reach the question at k.7.
    pick(applet.jRadioButton3);
    for (int i = 0; i < 2; i++) next();
  }

  // Answers it rightly too: to φ(t) written out.
  void walkToStep() throws Exception {
    walkToPhi();
    // The first choice at k.7, which then writes out φ(t).
    pick(applet.jRadioButton1);
    next();
  }

  // Goes on from there to k.9.
  void walkToDifference() throws Exception {
    walkToStep();
    // The three clicks find t, compute the new point at k.8 and reach k.9.
    for (int i = 0; i < 3; i++) next();
  }

  @Test
  void startShowsTheExercise() throws Exception {
    String drawn = start(null);
    edt(() -> {
      // With no parameter, slog is 0.
      assertEquals(0, applet.slog);
      assertTrue(applet.isShowing() && applet.jLabel1.isShowing());
      assertEquals("Упражнение", applet.jLabel1.getText());
    });
    sees(drawn, "Задача:  ", "f(x|1|,x|2|) = x|1|2| + x|2|2|", " Величины:", " Формулы:  ", " Масштаб:",
        "0.0|Построим линии уровня функции f(x), зададим начальную");
    edt(() -> assertTrue(applet.jSlider_a.isShowing() && applet.jSlider_Eps1.isShowing() && applet.jSlider_m.isShowing()));
  }

  @Test
  void slogParameterSetsWhatIsAsked() throws Exception {
    start("*");
    edt(() -> assertEquals(0, applet.slog));
    close();
    start("**");
    edt(() -> assertEquals(1, applet.slog));
    close();
    start("всё");
    edt(() -> assertEquals(2, applet.slog));
  }

  @Test
  void slidersSetTheFunction() throws Exception {
    start("*");
    edt(() -> { applet.jSlider_a.setValue(3); applet.jSlider_d.setValue(1); applet.jSlider_C1.setValue(1); });
    String drawn = paint();
    // 3(x1 - 1 + x2)^2 + (x2)^2 = 3x1^2 - 6x1 + 6x1x2 - 6x2 + 4x2^2 + 3
    sees(drawn, "f(x|1|,x|2|) = 3x|1|2| - 6x|1| + 6x|1|x|2| - 6x|2| + 4x|2|2| + 3|");
    // By the expansion above, f(1, 0) = 3 - 6 + 3 = 0.
    edt(() -> assertEquals(0.0, applet.znachF(1, 0)));
  }

  @Test
  void setupSliderRules() throws Exception {
    start("*");
    // After b is raised to 6, the test expects d and e both forced back to 0.
    edt(() -> { applet.jSlider_d.setValue(1); applet.jSlider_e.setValue(-1); applet.jSlider_b.setValue(6); });
    edt(() -> {
      assertEquals(6, applet.b);
      assertEquals(0, applet.jSlider_d.getValue());
      assertEquals(0, applet.jSlider_e.getValue());
    });
    // Setting d to 1 then brings b down to 5, and e stays at 0 while d is 1.
    edt(() -> applet.jSlider_d.setValue(1));
    edt(() -> {
      assertEquals(5, applet.b);
      assertEquals(1, applet.d);
    });
    edt(() -> applet.jSlider_e.setValue(1));
    edt(() -> {
      assertEquals(0, applet.jSlider_e.getValue());
      assertEquals(1, applet.jSlider_d.getValue());
    });
  }

  @Test
  void methodSettings() throws Exception {
    start("*");
    // The ε sliders are read as hundredths (5 gives 0.05), and the M slider is used as it stands.
    edt(() -> { applet.jSlider_Eps1.setValue(5); applet.jSlider_Eps2.setValue(30); applet.jSlider_m.setValue(20); });
    String drawn = paint();
    edt(() -> {
      assertEquals(0.05, applet.Epsilo1);
      assertEquals(0.3, applet.Epsilo2);
    });
    sees(drawn, "ε|1| = 0.05|", "ε|2| = 0.3|", "М = 20");
  }

  @Test
  void startPointFollowsThePointerUntilClicked() throws Exception {
    start("*");
    // 30 px right and 20 px up, at 25 px per unit, give (1.2, 0.8).
    mouse(MouseEvent.MOUSE_MOVED, 172 + 30, 213 - 20);
    edt(() -> {
      assertEquals(1.2, applet.x_nach);
      assertEquals(0.8, applet.y_nach);
    });
    // -7/25 = -0.28 is expected as -0.2, so one decimal is kept, cut toward zero.
    mouse(MouseEvent.MOUSE_MOVED, 172 - 7, 213 + 7);
    edt(() -> {
      assertEquals(-0.2, applet.x_nach);
      assertEquals(-0.2, applet.y_nach);
    });
    // The click fixes the point, so the later move leaves it unchanged.
    mouse(MouseEvent.MOUSE_CLICKED, 172 - 7, 213 + 7);
    String drawn = mouse(MouseEvent.MOUSE_MOVED, 172 + 30, 213 - 20);
    edt(() -> assertEquals(-0.2, applet.x_nach));
    sees(drawn, "x|0| = ( -0.2 ; -0.2 )|T|");
    // A second click frees it again: 10 px then gives 0.4.
    mouse(MouseEvent.MOUSE_CLICKED, 172 + 30, 213 - 20);
    mouse(MouseEvent.MOUSE_MOVED, 172 + 10, 213);
    edt(() -> assertEquals(0.4, applet.x_nach));
  }

  @Test
  void scaleAndPan() throws Exception {
    start("*");
    // Each zoom step moves M by 5: 25 → 30, then two steps down give 20.
    edt(() -> applet.jButtonUvel.doClick());
    edt(() -> assertEquals(30, applet.M));
    edt(() -> { applet.jButtonUmen.doClick(); applet.jButtonUmen.doClick(); });
    edt(() -> assertEquals(20, applet.M));
    // Each pan step shifts x0 or y0 by 25.
    edt(() -> { applet.jButtonLeft.doClick(); applet.jButtonDown.doClick(); });
    edt(() -> {
      assertEquals(25, applet.x0);
      assertEquals(25, applet.y0);
    });
    edt(() -> { applet.jButtonRight.doClick(); applet.jButtonRight.doClick(); applet.jButtonUp.doClick(); });
    edt(() -> {
      assertEquals(-25, applet.x0);
      assertEquals(0, applet.y0);
    });
  }

  @Test
  void scaleStaysWithin10And100() throws Exception {
    start("*");
    // Twenty steps each way stop at the limits of 100 and 10.
    edt(() -> { for (int i = 0; i < 20; i++) applet.jButtonUvel.doClick(); });
    edt(() -> assertEquals(100, applet.M));
    edt(() -> { for (int i = 0; i < 20; i++) applet.jButtonUmen.doClick(); });
    edt(() -> assertEquals(10, applet.M));
  }

  @Test
  void walkOneIterationAndOn() throws Exception {
    start("*");
    // With b = 2 and start (1, 1), the gradient 2x1 and 4x2 is (2; 4), so the direction is (-2;
    // -4).
    edt(() -> applet.jSlider_b.setValue(2));
    startPoint(1, 1);
    sees(next(), "0.1|Вычислим градиент функции f(x) в произвольной точке");
    sees(next(), "0.2|Положим k = 0.");
    String drawn = next();
    sees(drawn, "0.3|", ") = (2.0; 4.0)|T|");
    sees(next(), "0.4|Вычисляем || ∇f(    ) || и получаем, что");
    pick(applet.jRadioButton1);
    sees(next(), "0.5|Поскольку k = 0 < M = 10, то:");
    pick(applet.jRadioButton2);
    sees(next(), "0.6|Полагаем направление движения d|0| равным:");
    pick(applet.jRadioButton3);
    sees(next(), "0.6|Вычисляем направление движения ");
    edt(() -> {
      assertEquals(-2.0, applet.d1[0]);
      assertEquals(-4.0, applet.d2[0]);
    });
    sees(next(), "0.7|Для определения величины шага");
    pick(applet.jRadioButton1);
    sees(next(), "φ(t|0|) = (1.0 + t|0|⋅(-2.0))|2| +|", "| + 2⋅(1.0 + t|0|⋅(-4.0))|2|");
    // φ'(t) = -4(1 - 2t) - 16(1 - 4t) = 0 gives 72t = 20, t ≈ 0.278.
    sees(next(), "= 0, находим       = 0.278    и ");
    drawn = next();
    // With t rounded to 0.278, 1 + 0.278·(-4.0) = -0.112.
    sees(drawn, "0.8|", " )  = ( 0.444 ; -0.112 )|");
    edt(() -> assertEquals(1, applet.k2));
    drawn = next();
    // f(x1) = 0.444² + 2·0.112² ≈ 0.222, and |0.222 - 3.0| = 2.778.
    sees(drawn, "0.9|", "| f(    )- f(    ) | = | 0.222 - 3.0 | = |", "|2.778|");
    drawn = next();
    // The point moved by (-0.556; -1.112), whose length is about 1.243, so the run goes on.
    sees(drawn, "Поскольку ||       -       || = 1.243 > 0.25 =       и");
    sees(pick(applet.jRadioButton3), "Правильно, полагаем k = 0 + 1 = 1 и переходим к шагу 3.");
    drawn = next();
    sees(drawn, "1.3|", "x|1| = (0.444;-0.112)|T|");
    edt(() -> assertEquals(1, applet.Iter));
  }

  @Test
  void stepCheckWithACrossTerm() throws Exception {
    start("*");
    edt(() -> applet.jSlider_d.setValue(1));
    startPoint(1, 0);
    walkToGradient();
    walkToStep();
    // φ(t) = (1 - 4t)^2 + 4t^2, so d²φ/dt² = 40
    sees(next(), "  = 40.0 > 0 - то найденное значение");
  }

  @Test
  void aLongRunGoesOnToTheLastStep() throws Exception {
    start("*");
    edt(() -> {
      applet.jSlider_b.setValue(5); applet.jSlider_e.setValue(-1);
      applet.jSlider_C1.setValue(-2); applet.jSlider_C2.setValue(-2); applet.jSlider_Eps2.setValue(1);
    });
    startPoint(4.5, 4);
    walkToGradient();
    // Each pass answers k.3 to k.9, picks going on at the stop test and clicks on to k.3 of the
    // next iteration: 11 steps a pass after the first 3.
    for (int k = 0; k < 22; k++) {
      walkToDifference();
      next();
      pick(applet.jRadioButton3);
      next();
    }
    edt(() -> assertEquals(3 + 22 * 11, applet.shag));
    // Step 250, k.7 of x^22, is the last: a mistake there counts, and the run ends at x^22.
    walkToPhi();
    // A wrong pick followed by the right one: only the wrong one is counted, hence 1 under "на
    // понимание".
    pick(applet.jRadioButton2);
    pick(applet.jRadioButton1);
    sees(next(), "Расчет окончен, т. x|*|=x|22|=(", "на понимание:   1|");
  }

  @Test
  void multipleChoiceRightAndWrong() throws Exception {
    start("*");
    startPoint(1, 0);
    walkToGradient();
    next();
    String drawn = pick(applet.jRadioButton3);
    sees(drawn, "Неправильно, т.к. по алгоритму на этом шаге переход невозможен.");
    edt(() -> assertEquals(1, mistakes(applet.Mist_under)));
    next();
    // The wrong answer did not stop the click; the step is now 4.
    edt(() -> assertEquals(4, applet.shag));
    sees(pick(applet.jRadioButton2), "Неправильно, т.к. не выполняется условие окончания || ∇f(    ) || < ");
    edt(() -> assertEquals(2, mistakes(applet.Mist_under)));
    // The right pick adds no mistake; the count stays 2 after the next click.
    sees(pick(applet.jRadioButton1), "Правильно");
    next();
    edt(() -> {
      assertEquals(5, applet.shag);
      assertEquals(2, mistakes(applet.Mist_under));
    });
  }

  @Test
  void wrongChoicesAtTheLaterSubSteps() throws Exception {
    start("*");
    startPoint(1, 0);
    walkToGradient();
    next();
    pick(applet.jRadioButton1);
    next();
    sees(pick(applet.jRadioButton3), "Неправильно, т.к. не выполняется условие окончания k ≥ M.");
    pick(applet.jRadioButton2);
    next();
    sees(pick(applet.jRadioButton2), "Неправильно, направление движения         = - ∇f(    )");
    pick(applet.jRadioButton3);
    next();
    next();
    sees(pick(applet.jRadioButton2), "Неправильно, см. формулу для вычисления следующей итерац. точки.");
    edt(() -> assertEquals(3, mistakes(applet.Mist_under)));
    next();
    edt(() -> assertEquals(8, applet.shag));
  }

  @Test
  void typedAnswersAreChecked() throws Exception {
    // With this parameter, answers are typed into fields and checked with jBtnProv.
    start("x");
    edt(() -> applet.jSlider_C1.setValue(1));
    startPoint(1, 1);
    next();
    edt(() -> assertTrue(applet.jTextField1.isVisible() && applet.jBtnProv.isVisible()));
    edt(() -> applet.jTextField1.setText("2"));
    sees(check(), "Неправильно, формула для вычисления градиента:");
    edt(() -> assertEquals(1, mistakes(applet.Mist_calk)));
    next();
    edt(() -> assertEquals(1, applet.shag));
    // ∇f = (2x1 - 2 ; 2x2)
    edt(() -> { applet.jTextField3.setText("-2"); applet.jTextField5.setText("2"); });
    sees(check(), "Правильно");
    edt(() -> assertFalse(applet.jBtnProv.isEnabled()));
    next();
    next();
    edt(() -> assertTrue(applet.jTextField7.isVisible() && applet.jTextField8.isVisible()));
    // At (1, 1) the gradient (2x1 - 2 ; 2x2) is (0; 2).
    edt(() -> { applet.jTextField7.setText("0"); applet.jTextField8.setText("2"); });
    sees(check(), "Правильно");
    edt(() -> assertEquals(1, mistakes(applet.Mist_calk)));
    next();
    edt(() -> assertEquals(4, applet.shag));
  }

  @Test
  void gradientAskedWithSlogTwoStars() throws Exception {
    start("**");
    startPoint(1, 0);
    assertFalse(next().contains("Вычислите градиент"));
    edt(() -> assertFalse(applet.jTextField1.isVisible()));
    next();
    next();
    edt(() -> assertTrue(applet.jTextField7.isVisible()));
    // At (1, 0) the gradient of x1² + x2² is (2; 0), so 2.1 is wrong.
    edt(() -> { applet.jTextField7.setText("2.1"); applet.jTextField8.setText("0"); });
    sees(check(), "Неправильно");
    edt(() -> assertEquals(1, mistakes(applet.Mist_calk)));
    next();
    edt(() -> assertEquals(3, applet.shag));
  }

  @Test
  void answerFieldsTakeOnlyNumbers() throws Exception {
    start("**");
    walkToGradient();
    edt(() -> {
      applet.jTextField7.setText("");
      // Only digits, minus and point are expected to stay; letters, '/', Cyrillic, ',' and the
      // backspace leave nothing.
      for (char c : "a1-b.5/ы,\b".toCharArray())
        applet.jTextField7.dispatchEvent(new KeyEvent(applet.jTextField7, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
    });
    edt(() -> assertEquals("1-.5", applet.jTextField7.getText()));
  }

  @Test
  void stopAtTheGradientTestEndsTheRun() throws Exception {
    start("*");
    // The start point stays at (0, 0), where the gradient is zero, so stopping at k.4 is right and
    // the run ends with Exit 1.
    walkToGradient();
    next();
    sees(pick(applet.jRadioButton2), "Правильно");
    String drawn = next();
    edt(() -> {
      assertEquals(1, applet.Exit);
      assertFalse(applet.jBtnNext.isEnabled());
    });
    sees(drawn, "Расчет окончен, т. x|*|=x|0|=(0.0;0.0)|T|", "значение функции в которой равно f (x|0|) = 0.0|");
    sees(drawn, "x|0  |=|x|*  |", "на вычисление:  0|на понимание:   0|");
    // The result is expected only after the check box is ticked, not after a click at (457, 107).
    assertFalse(mouse(MouseEvent.MOUSE_CLICKED, 457, 107).contains("Ваш результат:"));
    edt(() -> assertFalse(applet.jCheckBox_rezult.isSelected()));
    edt(() -> applet.jCheckBox_rezult.doClick());
    sees(paint(), "Ваш результат:");
  }

  @Test
  void stopAtTheStepTestNamesTheNewPoint() throws Exception {
    start("*");
    // From (0.2, 0), one step of minus the gradient (0.4; 0) with t = 0.5 reaches (0, 0), so the
    // stop at k.9 is right.
    startPoint(0.2, 0);
    walkToGradient();
    walkToDifference();
    next();
    sees(pick(applet.jRadioButton2), "Правильно");
    String drawn = next();
    sees(drawn, "Расчет окончен, т. x|*|=x|1|=(0.0;0.0)|T|", "f (x|1|) = 0.0|");
    sees(drawn, "x|1  |=|x|*  |");
  }

  @Test
  void stopAtTheStepTestIsWrongWhileTheStepIsLarge() throws Exception {
    start("*");
    // From (2, 0) the step reaches (0, 0) but has length 2 > 0.25, so stopping is wrong and the
    // step goes on to 13.
    startPoint(2, 0);
    walkToGradient();
    walkToDifference();
    next();
    sees(pick(applet.jRadioButton2), "Неправильно, т.к. не выполняются условия окончания. ");
    edt(() -> assertEquals(1, mistakes(applet.Mist_under)));
    next();
    edt(() -> {
      assertEquals(0, applet.Exit);
      assertEquals(13, applet.shag);
    });
  }

  @Test
  void differenceIsTypedAndCheckedAtK9() throws Exception {
    start("x");
    startPoint(0.2, 0);
    next();
    edt(() -> { applet.jTextField1.setText("2"); applet.jTextField5.setText("2"); });
    check();
    next();
    next();
    // At (0.2, 0) the gradient is (0.4; 0).
    edt(() -> { applet.jTextField7.setText("0.4"); applet.jTextField8.setText("0"); });
    check();
    walkToDifference();
    edt(() -> {
      assertEquals(12, applet.shag);
      assertTrue(applet.jTextField7.isVisible() && applet.jBtnProv.isVisible());
      assertFalse(applet.jTextField8.isVisible());
    });
    // At k.9 the asked difference is |f(x1) - f(x0)| = |0 - 0.04| = 0.04; the length 0.4 of the
    // step is wrong here.
    edt(() -> applet.jTextField7.setText("0.4"));
    sees(check(), "Неправильно");
    edt(() -> assertEquals(1, mistakes(applet.Mist_calk)));
    edt(() -> applet.jTextField7.setText("0.04"));
    sees(check(), "Правильно");
    next();
    edt(() -> assertEquals(13, applet.shag));
  }

  @Test
  void hintsOverTheStepNumber() throws Exception {
    start("*");
    // The hints depend on x along y = 385: 15 shows the iteration number, 27 the step number, and
    // 50 neither.
    sees(mouse(MouseEvent.MOUSE_MOVED, 15, 385), "Номер итерации");
    sees(mouse(MouseEvent.MOUSE_MOVED, 27, 385), "Номер шага");
    assertFalse(mouse(MouseEvent.MOUSE_MOVED, 50, 385).contains("Номер"));
  }

  @Test
  void refreshGoesBackToStepZero() throws Exception {
    start("*");
    edt(() -> { applet.jSlider_a.setValue(3); applet.jSlider_e.setValue(1); applet.jSlider_C2.setValue(-2);
      applet.jSlider_Eps1.setValue(40); applet.jSlider_Eps2.setValue(60);
      applet.jButtonUvel.doClick(); applet.jButtonLeft.doClick(); applet.jButtonUp.doClick(); });
    startPoint(2, 0);
    walkToGradient();
    next();
    pick(applet.jRadioButton3);
    edt(() -> {
      assertEquals(1, mistakes(applet.Mist_under));
      assertNotEquals(0.0, applet.x_nach);
    });
    // The new-run button is expected to reset sliders, ε, scale, pan, mistakes and the start point
    // to their initial values.
    edt(() -> applet.jBtnNew.doClick());
    String drawn = paint();
    edt(() -> assertEquals(0, applet.shag));
    sees(drawn, "0.0|");
    edt(() -> {
      assertArrayEquals(new int[] {1, 1, 0, 0, 0, 0}, new int[] {applet.a, applet.b, applet.d, applet.e, applet.Cx, applet.Cy});
      assertEquals(0.01, applet.Epsilo1);
      assertEquals(0.25, applet.Epsilo2);
      assertArrayEquals(new int[] {25, 0, 0, 0}, new int[] {applet.M, applet.x0, applet.y0, mistakes(applet.Mist_under)});
      assertEquals(0.0, applet.x_nach);
      assertFalse(applet.vib_nach);
    });
  }
}
