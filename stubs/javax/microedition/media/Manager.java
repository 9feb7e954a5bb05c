// Stand-in for the phone's media player factory. It shadows MicroEmulator 2.0.4's
// javax.microedition.media.Manager (microemu-midp jar), whose createPlayer(String) always returns
// null: this class wins where the build output comes before the MicroEmulator jars on the class
// path (javac takes it from the sources; MicroEmulator loads every javax.* class from the system
// class path). Only the members the app calls.
package javax.microedition.media;

import java.io.IOException;

public final class Manager
{
  // No protocol has any content type here, so PlayerController skips rtsp URLs, as it did on
  // MicroEmulator's own Manager.
  public static String[] getSupportedContentTypes(String protocol)
  {
    return new String[0];
  }

  public static Player createPlayer(String locator) throws IOException, MediaException
  {
    return new StandInPlayer(locator);
  }
}
