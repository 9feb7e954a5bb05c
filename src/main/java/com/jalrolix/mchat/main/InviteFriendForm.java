package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

import calrarel.CalraRel;

/**
 * Form nhập thông tin gửi sms mời bạn bè dùng Imuzik
 */
public final class InviteFriendForm extends Form implements CommandListener {

    /**
     * Tên người gửi
     */
    private TextField senderNameField = new TextField("Ten nguoi gui", "", 20, TextField.INITIAL_CAPS_SENTENCE);
    /**
     * Số điện thoại người nhận
     */
    private TextField phoneField;
    private Command okCommand;
    private Command cancelCommand;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bz");
    }

    /**
     * Tạo một form mới để cho phép người dùng nhập thông tin cần thiết cho việc
     * gửi sms giới thiệu ứng dụng đến bạn bè.
     */
    public static final InviteFriendForm create() {
        return new InviteFriendForm();
    }

    private InviteFriendForm() {
        super("Moi ban be dung Imuzik client");

        append(senderNameField);
        phoneField = new TextField("So dien thoai nguoi nhan", "", 20, TextField.PHONENUMBER);
        append(phoneField);

        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Huy", Command.CANCEL, 2);
        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }

    /**
     * Puts the main canvas back on the display in full-screen mode, leaving this form.
     */
    private static void restoreScreen() {
        MainController.getInstance().setDisplayable(MainController.getInstance().getCanvas());
        MainController.getInstance().getCanvas().setFullScreenMode(true);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // CalraRel gets the command first. When it reports the command as handled, this form does
        // nothing.
        if (!CalraRel.previewCommandAction(this, command, displayable)) {
            // Any exception while handling a command is swallowed, and the form stays as it was.
            try {
                if (command.equals(okCommand)) {
                    // The number must be at least 10 characters long. Shorter input keeps the form
                    // open and shows a ticker asking for a correct number.
                    if (phoneField.getString().length() > 9) {

                        // The text is "TAI VT341 " followed by the entered number, passed to
                        // launch together with "189".
                        MainController.sendSms("189", new StringBuffer().append("TAI VT341 ").append(phoneField.getString()).toString());

                        restoreScreen();
                    } else {
                        setTicker(new Ticker("Ban hay nhap dung so dien thoai nguoi nhan."));
                    }
                } else if (command.equals(cancelCommand)) {
                    restoreScreen();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bz");
    }

    public static void staticSuperCleaningRoutine() {}
}
