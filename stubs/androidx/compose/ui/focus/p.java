// Stands in for Compose's FocusOwner, which the compiled app names androidx.compose.ui.focus.p: focus moves through an ordered list of targets.
package androidx.compose.ui.focus;

import java.util.List;

public final class p implements l {
  public final List<String> targets;
  public int focused;

  public p(List<String> targets) {
    this.targets = targets;
  }

  /** 3 left and 5 up move to the previous target, 4 right and 6 down to the next; false at either end. */
  @Override
  public boolean g(int direction, boolean force) {
    int next = focused + (direction == 3 || direction == 5 ? -1 : 1);
    if (next < 0 || next >= targets.size()) {
      return false;
    }
    focused = next;
    return true;
  }
}
