package zalrevo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class ZalreVo  extends JApplet {	 
  /**
   * Inside the anonymous listeners below, the parameter e shadows this field, so there e is always
   * the event.
   */
  public int e;
  JButton jBtnNew;
  JButton jBtnNext;
  JButton jBtnProv;
  JButton jButtonDown;
  JButton jButtonLeft;
  JButton jButtonRight;
  JButton jButtonUmen;
  JButton jButtonUp;
  JButton jButtonUvel;
  JCheckBox jCheckBox_rezult;
  JComboBox jComboBoxTsh;
  JLabel jLabel1;
  JLabel jLabel2;
  Panel_mypaint jPanel1;
  JRadioButton jRadioButton1;
  JRadioButton jRadioButton2;
  JRadioButton jRadioButton3;
  JSlider jSlider_C1;
  JSlider jSlider_C2;
  JSlider jSlider_Eps1;
  JSlider jSlider_Eps2;
  JSlider jSlider_a;
  JSlider jSlider_b;
  JSlider jSlider_d;
  JSlider jSlider_e;
  JSlider jSlider_m;
  JTextField jTextField1;
  JTextField jTextField2;
  JTextField jTextField3;
  JTextField jTextField4;
  JTextField jTextField5;
  JTextField jTextField6;
  JTextField jTextField7;
  JTextField jTextField8;
  JLabel jlbl_C1;
  JLabel jlbl_C2;
  JLabel jlbl_a;
  JLabel jlbl_b;
  JLabel jlbl_d;
  JLabel jlbl_e;
    /**
     * This is read only while jbInit lays out the text fields.
     */
    public int y_top=65;
    /**
     * Every component field is dereferenced here, so all of them must be assigned before this runs
     * or it throws NullPointerException. Callers must handle the declared Exception.
     */
    private void jbInit() throws Exception {  

getContentPane().setBackground(new Color(247,247,255));
setForeground(Color.lightGray);
    this.setSize(new Dimension(555, 570)); 
// With a null layout nothing sizes components, so each one needs setBounds or it stays 0x0 and
// never shows.
getContentPane().setLayout(null);
jLabel1.setForeground(new Color(130, 0, 80));
jLabel1.setText("Упражнение");
// A negative x with width 570 centres the text at panel x 270, the middle of jPanel1's 540 px
// width.
jLabel1.setBounds(new Rectangle(-15, 5, 570, 19));
jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
jLabel2.setBackground(new Color(230, 230, 255));
jLabel2.setBounds(new Rectangle(460, 0, 114, 21));
jComboBoxTsh.setBackground(new Color(255, 255, 255));
// Style 1 is Font.BOLD.
jComboBoxTsh.setFont(new java.awt.Font("Dialog", 1, 12));
jComboBoxTsh.setOpaque(false);
jComboBoxTsh.setRequestFocusEnabled(false);
jComboBoxTsh.setMaximumRowCount(12);
jComboBoxTsh.setBounds(new Rectangle(535, 395, 80, 20));
// The listener precedes addItem, so adding "1" to the empty combo selects it and calls
// jComboBoxTsh_itemStateChanged during init. The next two items don't change the selection and
// fire nothing.
jComboBoxTsh.addItemListener(new java.awt.event.ItemListener() {
  public void itemStateChanged(ItemEvent e) {
    jComboBoxTsh_itemStateChanged(e);
  }
});
jComboBoxTsh.addItem("1");
jComboBoxTsh.addItem("0.75");
jComboBoxTsh.addItem("0.5");
jTextField1.setBackground(new Color(247, 247, 255));
// Style 1 is Font.BOLD, so all text fields show bold 14-point text.
jTextField1.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField1.setForeground(new Color(0, 0, 80));
jTextField1.setOpaque(false);
jTextField1.setText("0");
// Here y = 403 + y_top - 67; with y_top = 65 that is 401. All eight text fields use this formula,
// so changing y_top before jbInit moves the whole row, and changing it afterwards moves nothing.
jTextField1.setBounds(new Rectangle(105, 403+y_top-67, 33, 16));
jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
jTextField2.setBounds(new Rectangle(169, 403 + y_top - 67, 33, 16));
jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
jTextField2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField2.setForeground(new Color(0, 0, 80));
jTextField2.setOpaque(false);
jTextField2.setText("0");
jTextField2.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField2.setBackground(new Color(247, 247, 255));
jTextField3.setBounds(new Rectangle(234, 403 + y_top - 67, 33, 16));
jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
jTextField3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField3.setForeground(new Color(0, 0, 80));
jTextField3.setOpaque(false);
jTextField3.setText("0");
jTextField3.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField3.setBackground(new Color(247, 247, 255));
jTextField4.setBounds(new Rectangle(282, 403 + y_top - 67, 33, 16));
jTextField4.setHorizontalAlignment(SwingConstants.CENTER);
jTextField4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField4.setForeground(new Color(0, 0, 80));
jTextField4.setOpaque(false);
jTextField4.setText("0");
jTextField4.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField4.setBackground(new Color(247, 247, 255));
jTextField5.setBounds(new Rectangle(349, 403 + y_top - 67, 33, 16));
jTextField5.setHorizontalAlignment(SwingConstants.CENTER);
jTextField5.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField5.setForeground(new Color(0, 0, 80));
jTextField5.setOpaque(false);
jTextField5.setText("0");
jTextField5.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField5.setBackground(new Color(247, 247, 255));
jTextField6.setBounds(new Rectangle(414, 403 + y_top - 67, 33, 16));
jTextField6.setHorizontalAlignment(SwingConstants.CENTER);
jTextField6.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField6.setForeground(new Color(0, 0, 80));
jTextField6.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField6.setOpaque(false);
jTextField6.setText("0");
jTextField7.setHorizontalAlignment(SwingConstants.CENTER);
jTextField7.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField7.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField7.setBackground(new Color(247, 247, 255));
jTextField7.setBounds(new Rectangle(395, 403 + y_top - 67, 50, 16));
jTextField7.setForeground(new Color(0, 0, 80));
jTextField7.setOpaque(false);
jTextField7.setText("0");
jTextField7.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField7.setBackground(new Color(247, 247, 255));
jTextField8.setFont(new java.awt.Font("Dialog", 1, 14));
jTextField8.setBackground(new Color(247, 247, 255));
jTextField8.setBounds(new Rectangle(395, 403 + y_top - 67, 50, 16));
jTextField8.setHorizontalAlignment(SwingConstants.CENTER);
jTextField8.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 80)));
jTextField8.setForeground(new Color(0, 0, 80));
jTextField8.setOpaque(false);
jTextField8.setText("-0.325");
jBtnProv.setBackground(new Color(220, 230, 250));
jBtnProv.setForeground(new Color(0, 0, 60));
jBtnProv.setToolTipText("");
jBtnProv.setText("Проверка");
jBtnProv.setBounds(new Rectangle(204, 427, 103, 23));
// This is a MouseListener, not an ActionListener. The handler runs only for a mouse press and
// release on the button, not for keyboard activation.
jBtnProv.addMouseListener(new java.awt.event.MouseAdapter() {
  public void mouseClicked(MouseEvent e) {
    jBtnProv_mouseClicked(e);
  }
});
jRadioButton1.setBackground(new Color(255, 255, 255));
jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 14));
jRadioButton1.setForeground(new Color(0, 0, 80));
jRadioButton1.setOpaque(false);
jRadioButton1.setText("");
jRadioButton1.setBounds(new Rectangle(181, 222, 170, 25));
jRadioButton1.addItemListener(new java.awt.event.ItemListener() {
  public void itemStateChanged(ItemEvent e) {
    jRadioButton1_itemStateChanged(e);
  }
});
jRadioButton2.setBackground(new Color(255, 255, 255));
jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 14));
jRadioButton2.setForeground(new Color(0, 0, 80));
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
jRadioButton3.setForeground(new Color(0, 0, 80));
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
jBtnNext.setBackground(new Color(220, 230, 255));
jBtnNext.setFont(Templates.FontBtnStr);
jBtnNext.setForeground(new Color(0, 0, 60));
jBtnNext.setToolTipText("");
jBtnNext.setText("==>");
jBtnNext.setBounds(new Rectangle(270, 521, 100, 23));
jBtnNext.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jBtnNext_actionPerformed(e);
  }
});
jBtnNew.setBackground(new Color(220, 230, 255));
jBtnNew.setFont(Templates.FontBtn);
jBtnNew.setForeground(new Color(0, 0, 60));
jBtnNew.setText("Обновить");
jBtnNew.setBounds(new Rectangle(145, 521, 100, 23));
jBtnNew.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jBtnNew_actionPerformed(e);
  }
});
// keyReleased arrives after the typed character is in the document, so the handler sees the
// updated text. It also fires for keys that change nothing, such as arrows or Shift.
jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField1_keyReleased(e);
  }
});
jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField2_keyReleased(e);
  }
});
jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField3_keyReleased(e);
  }
});
jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField4_keyReleased(e);
  }
});
jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField5_keyReleased(e);
  }
});
jTextField6.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField6_keyReleased(e);
  }
});
jTextField7.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField7_keyReleased(e);
  }
});
jTextField8.addKeyListener(new java.awt.event.KeyAdapter() {
  public void keyReleased(KeyEvent e) {
    jTextField8_keyReleased(e);
  }
});

jPanel1.setBackground(new Color(247, 247, 255));
// Children's bounds are relative to this panel, so each component appears 15 px further right in
// the applet than its own x says. For example, jlbl_a at x=26 sits at applet x=41.
jPanel1.setBounds(new Rectangle(15, 0, 540, 590));
// Drags that begin on the buttons, sliders or text fields go to those components. This listener
// sees only drags begun on the panel itself or on the labels.
jPanel1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
  public void mouseDragged(MouseEvent e) {
    jPanel1_mouseDragged(e);
  }
});
// Releases over a button, slider or text field are delivered there, not to this listener.
jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
  public void mouseReleased(MouseEvent e) {
    jPanel1_mouseReleased(e);
  }
});

// On the default model (0..100, value 50), lowering the maximum first clamps the value to 2, and
// setValue(0) then centres it. No listener is attached yet, so no event reaches the handler.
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
// The value clamps to 1 when the maximum is set, then setValue(0) centres it before the listener
// is attached. So d and e start at 0 without calling their handlers.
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
jSlider_C1.setValue(0);

// The listener is registered before the range is set, so the setMinimum(-2) and setMaximum(2)
// calls below fire jSlider_C1_stateChanged during initialisation. The handler must cope with
// running before the remaining components are configured.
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
// The order is the same for a and b: the value clamps to 7, then setValue(1) moves it to the
// minimum before the listener exists, so neither handler runs during init.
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

// No maximum is set, so Eps1 keeps the default 100 and ranges 1..100.
jSlider_Eps1.setMinimum( 1);

jSlider_Eps1.setBackground(Color.white);

jSlider_Eps1.setToolTipText("");

jSlider_Eps1.setBounds(new Rectangle(422, 106, 91, 16));
jSlider_Eps1.setValue(1);
jSlider_Eps1.addChangeListener(new javax.swing.event.ChangeListener() {
  public void stateChanged(ChangeEvent e) {
    jSlider_Eps1_stateChanged(e);
  }
});
// The listener also comes first here. setValue(25) moves the value from the default 50 and fires
// jSlider_Eps2_stateChanged during init. setMaximum(100) equals the default and fires nothing.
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
// The value clamps from 50 to 25, then ends at 10 before the listener is attached.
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
// The checkbox starts hidden and selected. setSelected fires no ActionEvent, so
// jCheckBox_rezult_actionPerformed runs only on user clicks.
jCheckBox_rezult.setVisible(false);
jCheckBox_rezult.setSelected(true);
jCheckBox_rezult.addActionListener(new java.awt.event.ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jCheckBox_rezult_actionPerformed(e);
  }
});
this.getContentPane().add(jPanel1, null);
// A null layout keeps the absolute bounds given to the panel's children.
jPanel1.setLayout(null);
this.getContentPane().add(jLabel2, null);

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
       // Container.add detaches a component from its previous parent, so these labels, and the
       // sliders added below, end up only in jPanel1. The earlier content-pane adds leave nothing
       // behind, and all their bounds are read relative to jPanel1.
       jPanel1.add(jlbl_a, null);
       jPanel1.add(jlbl_b, null);
       jPanel1.add(jlbl_d, null);
       jPanel1.add(jlbl_e, null);
       jPanel1.add(jlbl_C1, null);
       jPanel1.add(jlbl_C2, null);
       // jLabel2 is already in the content pane; adding it again removes and re-adds it, leaving
       // one copy.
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
}
