package calrarel.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

/**
 * Opens connections for the suite (HTTP and sms://) through the phone's Connector.
 */
public final class FakeConnector
{
    public static Connection open(String url) throws IOException
    {
        return Connector.open(url);
    }
}
