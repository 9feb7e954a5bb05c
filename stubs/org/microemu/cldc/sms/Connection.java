// Stand-in for the phone's SMS centre. MicroEmulator's Connector (ConnectorImpl.openSecure) opens
// "<scheme>://..." by loading the class "org.microemu.cldc.<scheme>.Connection" with Class.forName
// and calling openConnection on it, so "sms://<number>" lands here. Nothing is sent: each text
// message is kept in the static list sent, as {number, text}, and printed as one line.
package org.microemu.cldc.sms;

import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation
{
  // Every message sent, in order: String[] {number, text}.
  public static final Vector sent = new Vector();

  private String number;

  public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
  {
    this.number = name.substring("sms://".length());
    return this;
  }

  public Message newMessage(String type)
  {
    return new Text();
  }

  public void send(Message msg)
  {
    String text = ((Text) msg).text;
    sent.addElement(new String[] { this.number, text });
    System.out.println("[sms] to " + this.number + ": " + text);
  }

  public void close()
  {
  }

  static final class Text implements TextMessage
  {
    String text;

    public void setPayloadText(String data)
    {
      this.text = data;
    }
  }
}
