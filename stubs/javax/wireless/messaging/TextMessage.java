// Stand-in for the phone's JSR 120 (Wireless Messaging API) type
// javax.wireless.messaging.TextMessage: only the member the app calls.
package javax.wireless.messaging;

public interface TextMessage extends Message
{
  void setPayloadText(String data);
}
