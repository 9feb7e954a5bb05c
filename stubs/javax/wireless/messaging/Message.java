// Stand-in for the phone's JSR 120 (Wireless Messaging API) type javax.wireless.messaging.Message,
// which no registry serves. The app calls none of its members.
package javax.wireless.messaging;

public interface Message
{
}
