package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

/**
 * Invite form that passes the text "TAI VT341 <phone>" with port "189" to AppController.launch.
 */
public final class InviteFriendForm extends Form implements CommandListener {
    public static final InviteFriendForm create() {
        return new InviteFriendForm();
    }
    
    private TextField senderField;
    private TextField phoneField;
    private Command okCommand,  cancelCommand;
    
    private InviteFriendForm() {
        super("Moi ban be dung Imuzik client");
        // Each field accepts at most 20 characters.
        senderField = new TextField("Ten nguoi gui", "", 20, TextField.INITIAL_CAPS_SENTENCE);
        append(senderField);
        phoneField = new TextField("So dien thoai nguoi nhan", "", 20, TextField.PHONENUMBER);
        append(phoneField);
        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Huy", Command.CANCEL, 2);
        addCommand(okCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
    }
    
    public final void commandAction(Command c, Displayable d) {
        try {
            if (c.equals(okCommand)) {
                String phone = phoneField.getString();
                // Length is the only check. Numbers of 9 characters or fewer get a ticker hint,
                // and the form stays open.
                if (phone.length() > 9) {
                    String smsMessage = "TAI VT341 " + phone;
                    String port = "189";
                    AppController.launch(port, smsMessage);
                    returnToMain();
                } else {
                    setTicker(new Ticker("Ban hay nhap dung so dien thoai nguoi nhan."));
                }
            } else if (c.equals(cancelCommand)) {
                returnToMain();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Used for both OK and cancel. It reinstates the app's current display and switches it back to
     * full-screen mode.
     */
    private static void returnToMain() {
        AppController.getInstance().setCurrent(AppController.getInstance().getCurrentDisplay());
        AppController.getInstance().getCurrentDisplay().setFullScreenMode(true);
    }
}
