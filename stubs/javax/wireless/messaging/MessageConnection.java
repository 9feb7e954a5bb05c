// Stand-in for the phone's JSR 120 (Wireless Messaging API) type
// javax.wireless.messaging.MessageConnection: only the members the app calls (close comes from
// javax.microedition.io.Connection).
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection
{
  String TEXT_MESSAGE = "text";

  Message newMessage(String type);

  void send(Message msg) throws IOException;
}
