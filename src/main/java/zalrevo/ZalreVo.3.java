package zalrevo;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import javax.swing.JApplet;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

/**
 * Applet state for a stepwise exercise. Each value of Iter spans 11 values of shag, and the radio
 * handlers judge the choice made at steps 4, 5, 6, 8 and 13 of that span. For example, with Iter =
 * 2, step 4 is shag 26.
 */
public class ZalreVo extends JApplet {
    Panel_mypaint jPanel1;
    JRadioButton jRadioButton1;
    JRadioButton jRadioButton2;
    JRadioButton jRadioButton3;
    public int shag = 0;
    JSlider jSlider_C1;
    JSlider jSlider_C2;
    JSlider jSlider_Eps1;
    JSlider jSlider_Eps2;
    JSlider jSlider_m;
    JSlider jSlider_a;
    JSlider jSlider_b;
    JSlider jSlider_d;
    JSlider jSlider_e;
    public int Iter;
    public int Proverka;
    public double Epsilo1;
    public double Epsilo2;
    double[] x1;
    double[] x2;
    public int C1;
    public int C2;
    public int[] Mist_under;

    public int PrSh;
    public int m;

    public int a, b, d;


    /**
     * Runs on both selection and deselection of button 1. Because the offsets 4, 5, 6, 8 and 13
     * differ, at most one block below matches for a given Iter.
     */
    void jRadioButton1_itemStateChanged(ItemEvent e) {
        // Cleared first so that a deselect event, or a step with no block, leaves no earlier
        // verdict on screen.
        Proverka = 0;

        PrSh = 0;
        // The whole step 4 verdict depends on whether normaGrad at the current point reaches
        // Epsilo1. Button 1 is accepted only when it does.
        if (shag == 4 + Iter * 11) {
            if (jRadioButton1.isSelected()) {
               // The buttons are unselected by hand rather than grouped. Unselecting a selected
               // button runs its own handler, which zeroes Proverka and PrSh. The assignments
               // below must come after these calls, or that reset would overwrite them.
               jRadioButton2.setSelected(false);
               jRadioButton3.setSelected(false);
                if (normaGrad(x1[Iter], x2[Iter]) >= Epsilo1) {
                    Proverka = 1;
                    PrSh = 1;
                    jPanel1.repaint();
                } else {
                    Proverka = 2;
                    PrSh = 2;
                    // Every rejected choice adds one to the count for this exact shag, so shag
                    // must stay below Mist_under.length.
                    Mist_under[shag]++;
                    jPanel1.repaint();
                }
            }
            // Reached when the user clears the last selected button. The step then returns to the
            // "no answer" state.
            if (!jRadioButton1.isSelected() & !jRadioButton2.isSelected() & !jRadioButton3.isSelected()) {
                Proverka = 0;
                jPanel1.repaint();
                PrSh = 0;
            }
        }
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
     * Mirrors button 1's handler with the opposite answers. Button 2 is accepted at step 4 only
     * below Epsilo1, and at step 5.
     */
    void jRadioButton2_itemStateChanged(ItemEvent e) {
        Proverka = 0;
        PrSh = 0;

        if (shag == 4 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                if (normaGrad(x1[Iter], x2[Iter]) < Epsilo1) {
                    // This accepted branch leaves Proverka at 0 from the reset above. Only PrSh
                    // marks it.
                    PrSh = 5;
                    jPanel1.repaint();
                } else {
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

        if (shag == 13 + Iter * 11) {
            if (jRadioButton2.isSelected()) {
                jRadioButton1.setSelected(false);
                jRadioButton3.setSelected(false);
                // Iter 0 has no earlier point, so only the step from point 0 to point 1 is tested.
                // This also keeps index Iter - 1 from going to -1. Either way x1 and x2 need at
                // least Iter + 2 entries.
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
                    // For later iterations, both the last step and the one before it must fall
                    // under Epsilo2 on both normaTchk and raznost.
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
     * Button 3 is never accepted at step 4 or step 5. At step 4 it counts an error whichever side
     * of Epsilo1 the gradient falls, with PrSh 4 or 2 telling the cases apart.
     */
    void jRadioButton3_itemStateChanged(ItemEvent e) {
        Proverka = 0;
        PrSh = 0;
        if (shag == 4 + Iter * 11) {
            if (jRadioButton3.isSelected()) {
                jRadioButton2.setSelected(false);
                jRadioButton1.setSelected(false);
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
                    // This is the exact negation of button 2's step 13 test, so at step 13 exactly
                    // one of buttons 2 and 3 is accepted for any point data.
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
    void jSlider_C1_stateChanged(ChangeEvent e) {
        C1 = jSlider_C1.getValue();
        jPanel1.repaint();
    }

    void jSlider_C2_stateChanged(ChangeEvent e) {
        C2 = jSlider_C2.getValue();
        jPanel1.repaint();
    }

    void jSlider_Eps1_stateChanged(ChangeEvent e) {
        double pr = jSlider_Eps1.getValue();
        // Slider units are hundredths. A slider value of 150 gives an epsilon of 1.5.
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
        // a or b above 5 cannot be combined with a nonzero d or e, so both are forced to 0. Each
        // setValue that changes a value runs that slider's own handler.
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
        // This is the reverse rule: a nonzero d caps a and b at 5. A capped value of 5 no longer
        // triggers the reset of d in a's or b's handler, so the sliders settle.
        if (jSlider_d.getValue() != 0 && jSlider_a.getValue() > 5) {
            jSlider_a.setValue(5);
        }
        if (jSlider_d.getValue() != 0 && jSlider_b.getValue() > 5) {
            jSlider_b.setValue(5);
        }
        // d and e may not share a nonzero value. The slider just moved is the one sent back to 0.
        if (jSlider_d.getValue() == jSlider_e.getValue() && jSlider_d.getValue() != 0) {
            jSlider_d.setValue(0);
        }
        d = jSlider_d.getValue();
        jPanel1.repaint();
    }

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
        m = jSlider_m.getValue();
        jPanel1.repaint();
    }

    // Text fields accept only '-', '.', digits and backspace
    void jTextField1_keyTyped(KeyEvent e) {
        // Accepts codes 45 to 57 ('-', '.', digits) except 47 ('/'), plus 8 (backspace). Every
        // other typed character is consumed and never reaches the field.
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
}
