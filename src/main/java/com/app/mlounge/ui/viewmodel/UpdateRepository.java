/*
 * Checks for an app update as a suspend function written as an explicit continuation state
 * machine. load fetches the latest release, reads its version and emits the comparison with the
 * installed version name into updateAvailable. The continuation's label records which step to
 * resume at, and its result carries the value a suspended call came back with.
 */
package com.app.mlounge.ui.viewmodel;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.mlounge.data.remote.RemoteCallsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * The update check: GET releases/latest of the content API ({"version": "1.2.0"}), then updateAvailable tells
 * whether that release is newer than the app's version. load is the state machine that StateContinuation re-enters.
 */
public final class UpdateRepository {
  public final OkHttpClient client;
  public final Context context;
  /**
   * Null until a check has finished, then true or false.
   */
  public final MutableStateFlow<Boolean> updateAvailable = StateFlowKt.MutableStateFlow(null);

  public UpdateRepository(OkHttpClient client, Context context) {
    this.client = client;
    this.context = context;
  }

  public final Object load(Object unused, ContinuationImpl completion) {
    StateContinuation c;
    // A StateContinuation whose label has the sign bit set is a resumption of this call, so the
    // bit is cleared to recover the step. Any other caller gets a fresh continuation.
    if (completion instanceof StateContinuation && (((StateContinuation) completion).getLabel() & Integer.MIN_VALUE) != 0) {
      c = (StateContinuation) completion;
      c.setLabel(c.getLabel() - Integer.MIN_VALUE);
    } else {
      c = new StateContinuation(this, completion);
    }
    Object result = c.result;
    switch (c.getLabel()) {
      case 0:
        ResultKt.throwOnFailure(result);
        c.setLabel(1);
        // The label is set to 1 before the request, so a suspended request resumes in case 1 with
        // the JSON object as its result.
        result = RemoteCallsKt.apiGet(client, context, "releases/latest", c);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return result;
        }
        // fall through: the release is here
      case 1:
        ResultKt.throwOnFailure(result);
        String latest = ((JSONObject) result).optString("version");
        c.setSavedValue(latest);
        c.setLabel(2);
        // Emitting can suspend too; case 2 then only checks the resumed result and finishes.
        if (updateAvailable.emit(isNewer(latest, currentVersion()), c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        break;
      case 2:
        ResultKt.throwOnFailure(result);
        break;
      default:
        // Reached for any label other than 0, 1 or 2.
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    return Unit.INSTANCE;
  }

  private String currentVersion() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // A package that can't be found reads as version 0, so any positive release counts as newer.
      return "0";
    }
  }

  /** Compares dotted versions number by number; a missing part counts as 0. */
  static boolean isNewer(String latest, String current) {
    String[] a = latest.split("\\.");
    String[] b = (current == null ? "0" : current).split("\\.");
    // Walks the longer of the two lists. For example, 1.10 against 1.9 returns true at the second
    // part, since 10 > 9, while 1.2 against 1.2.0 ends equal and returns false.
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      int x = i < a.length ? parse(a[i]) : 0;
      int y = i < b.length ? parse(b[i]) : 0;
      if (x != y) {
        return x > y;
      }
    }
    return false;
  }

  private static int parse(String part) {
    try {
      return Integer.parseInt(part.trim());
    } catch (NumberFormatException e) {
      // A non-numeric part such as 2-beta counts as 0.
      return 0;
    }
  }
}
