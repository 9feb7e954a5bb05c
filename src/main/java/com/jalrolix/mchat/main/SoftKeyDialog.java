/*
 * Base for dialogs drawn over an AppScreen, made of an optional scrolling text box in the lower
 * third plus left and right softkey menus. Subclasses add text with showTextBox and softkeys with
 * setSoftKey, and implement handleCommand. onKey routes keys to the parts, and paint draws them
 * over the screen's bottom bar.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

import unnamed.UiFont;
import unnamed.ListMenu;
import unnamed.TextScrollPanel;
import unnamed.Widget;

public abstract class SoftKeyDialog extends Widget {
   private int lastWidth = 0;
   private int lastHeight = 0;
   protected ListMenu leftSoftKey;
   protected ListMenu rightSoftKey;
   protected TextScrollPanel textBox;
   protected AppScreen screen;

   public SoftKeyDialog(int id, AppScreen screen) {
      super(id);
      this.screen = screen;
   }

   public final void onKey(int keyCode) {
      // Keys go to the left menu, then the right menu, then the text box, each only if none before
      // it consumed the key; the text box's result is not used.
      if (this.leftSoftKey == null || !this.leftSoftKey.onKeyPressed(keyCode)) {
         if (this.rightSoftKey == null || !this.rightSoftKey.onKeyPressed(keyCode)) {
            if (this.textBox != null && this.textBox.onKeyPressed(keyCode)) {
            }

         }
      }
   }

   public void paint(Graphics graphics) {
      // The bottom bar is drawn first so the text box and softkey menus appear over it.
      this.screen.paintBottomBar(graphics);
      if (this.textBox != null) {
         this.textBox.paint(graphics);
      }

      if (this.leftSoftKey != null) {
         this.leftSoftKey.paint(graphics);
      }

      if (this.rightSoftKey != null) {
         this.rightSoftKey.paint(graphics);
      }

      // lastWidth and lastHeight start at 0, so the first paint always repositions the box.
      int width = MainController.getInstance().theme.getContentWidth();
      int height = MainController.getInstance().theme.getScreenHeight();
      // keep the text box in the lower third when the screen size changes
      if (width != this.lastWidth || height != this.lastHeight) {
         this.lastWidth = width;
         this.lastHeight = height;
         // This assumes showTextBox has already created the text box. Example: a screen height of
         // 300 and a bottom bar height of 20 give a box 100 high at y 180.
         int boxHeight = this.screen.getStyle().getScreenHeight() / 3;
         this.textBox.setBounds(0, this.screen.getStyle().getScreenHeight() - this.screen.getStyle().getBottomBarHeight() - boxHeight, this.screen.getStyle().getContentWidth(), boxHeight);
      }

   }

   public final void setSoftKey(int commandId, String label, boolean right) {
      if (right) {
         // Each menu is created on first use with the screen's softkey font and theme. Later calls
         // only append items, so two calls for the same side give one menu with two entries.
         if (this.rightSoftKey == null) {
            this.rightSoftKey = new RightSoftKeyMenu(this, "right.softkey", 1);
            this.rightSoftKey.setFont(this.screen.getStyle().getSoftkeyFont());
            this.rightSoftKey.setTheme(this.screen.getStyle());
            this.rightSoftKey.show();
         }

         this.rightSoftKey.addItem(commandId, label);
      } else {
         if (this.leftSoftKey == null) {
            this.leftSoftKey = new LeftSoftKeyMenu(this, "left.softkey", 0);
            this.leftSoftKey.setFont(this.screen.getStyle().getSoftkeyFont());
            this.leftSoftKey.setTheme(this.screen.getStyle());
            this.leftSoftKey.show();
         }

         this.leftSoftKey.addItem(commandId, label);
      }
   }

   public abstract void handleCommand(int commandId);

   public final void showTextBox(String text, UiFont font, int indent, int alignment) {
      // The box is created once, in the bottom third just above the bottom bar, with the same
      // bounds paint recomputes on resize. Every later call only appends a line.
      if (this.textBox == null) {
         this.textBox = new TextScrollPanel("text.box");
         this.textBox.setColors(this.screen.getStyle());
         int boxHeight = this.screen.getStyle().getScreenHeight() / 3;
         this.textBox.setBounds(0, this.screen.getStyle().getScreenHeight() - this.screen.getStyle().getBottomBarHeight() - boxHeight, this.screen.getStyle().getContentWidth(), boxHeight);
         this.textBox.show();
      }

      this.textBox.addText(text, font, indent, alignment);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ab");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ab");
   }
}
