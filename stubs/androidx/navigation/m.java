// Stands in for Navigation's navigate(route), which the compiled app names androidx.navigation.m.b.
package androidx.navigation;

public final class m {
  public static void b(NavHostController controller, String route) {
    controller.push(route);
  }
}
