// Stands in for the helper that the compiled app names androidx.navigation.compose.w.e: the adult source type of an id ("type:id", else "eporner").
package androidx.navigation.compose;

public final class w {
  public static String e(String id) {
    int colon = id.indexOf(':');
    return colon > 0 ? id.substring(0, colon) : "eporner";
  }
}
