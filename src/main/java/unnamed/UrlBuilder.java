/*
 * Builds a URL string by appending key=value pairs, taken as given, to a base string.
 */
package unnamed;

import calrarel.CalraRel;

public final class UrlBuilder {
    private StringBuffer urlBuilder;
    private boolean hasParams;

    static {
        CalraRel.classLoaded("f");
    }

     public UrlBuilder(String url) {
         urlBuilder = new StringBuffer(url);
         hasParams = false;
     }

    /**
     * The first pair is joined with '?' and each later one with '&', so the base is taken to have
     * no query of its own: base u with a=1 then b=2 gives u?a=1&b=2.
     */
    public final void addParam(String key, String value) {
         if(!hasParams) {
         urlBuilder.append('?');
         urlBuilder.append(key);
         urlBuilder.append("=");
         urlBuilder.append(value);
             hasParams = true;
         }else{
         urlBuilder.append('&');
         urlBuilder.append(key);
         urlBuilder.append('=');
         urlBuilder.append(value);
         }
    }
    public final String toString() {
         return urlBuilder.toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("f");
    }

    public static void staticSuperCleaningRoutine() {}
}
