package calrarel.misc;

/**
 * A canvas whose key events CalraRel hands on: the canvas passes each key to CalraRel, which calls
 * back the matching method here.
 */
public interface PublicKeys
{
    public void __keyPressed(int code);

    public void __keyReleased(int code);

    public void __keyRepeated(int code);
}
