/*
 * Turns a tap callback into at most one navigation. kind decides how the argument is read (an
 * Integer id, a non-null String, or a RouteArgs for kind 18) and which route builder produces the
 * destination. Every branch checks the shared navigating state through AppNavigation.isNavigating
 * and sets it to true before navigating, so later calls do nothing until that state is set back.
 * All branches except kind 18 navigate with androidx.navigation.m.b; kind 18 calls navigate with a
 * NavOptionsLambda.
 */
package com.app.mlounge.ui;

import androidx.compose.runtime.f1;

import com.app.mlounge.ui.navigation.BrowseRoutes;
import com.app.mlounge.ui.navigation.DetailRoutes;
import com.app.mlounge.ui.navigation.MediaIdRoutes;
import com.app.mlounge.ui.navigation.PersonRoutes;
import com.app.mlounge.ui.navigation.ProfileRoutes;
import com.app.mlounge.ui.navigation.RouteArgs;
import com.app.mlounge.ui.navigation.SearchRoutes;
import com.app.mlounge.ui.navigation.SeasonRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Navigates once per tap: the state flag blocks further navigation until it is reset.
public final class NavigationLambda implements Function1 {
    /**
     * Picks the branch in invoke. Values outside 0 to 27, including negatives, fall to the default
     * branch, which expects an Integer and routes through SeasonRoutes.
     */
    public final int kind;
    public final androidx.navigation.NavHostController navController;
    /**
     * The gate for navigation; lambdas given the same state instance block one another as well as
     * themselves.
     */
    public final f1 navigating;

    public NavigationLambda(androidx.navigation.NavHostController navController, f1 navigating, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.navigating = navigating;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0, 7, 9, 11 and 23 take an Integer id and build a MediaIdRoutes route.
            case 0: {
                // Unboxing throws NullPointerException on null and ClassCastException on a String,
                // both before the flag is touched.
                int id = (Integer) obj;
                f1 state = this.navigating;
                // The flag is set before the route is built and navigation runs, so if either step
                // throws, later taps stay blocked until the flag is reset.
                if (!AppNavigation.isNavigating(state)) {
                    // A second call arriving before the flag is reset sees true and returns Unit
                    // without navigating.
                    state.setValue(true);
                    String route = MediaIdRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kinds 1, 12, 15, 21 and 24 take a String and build a DetailRoutes route.
            case 1: {
                String value = (String) obj;
                // getClass() throws NullPointerException on a null String before the flag changes,
                // so a failed call leaves navigation unblocked.
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = DetailRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kinds 2, 5, 14 and 25 take a String and build a SearchRoutes route.
            case 2: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SearchRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kinds 3, 6 and 26 take a String and build a ProfileRoutes route.
            case 3: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = ProfileRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kinds 4, 13, 20 and 27 take a String and build a BrowseRoutes route.
            case 4: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = BrowseRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 5 is a separate copy of kind 2. Every branch is duplicated this way, so a
            // change to one destination must be repeated in each kind that uses it.
            case 5: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SearchRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 6 copies kind 3's ProfileRoutes path.
            case 6: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = ProfileRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 7 copies kind 0's MediaIdRoutes path.
            case 7: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = MediaIdRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kinds 8 and 17 build the person route inline rather than through a builder: id 42
            // gives "person/42".
            case 8: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    // This only null-checks PersonRoutes.INSTANCE; the route text comes from the
                    // literal prefix, not from any PersonRoutes method.
                    PersonRoutes.INSTANCE.getClass();
                    String route = "person/".concat(String.valueOf(id));
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 9 copies kind 0's MediaIdRoutes path.
            case 9: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = MediaIdRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kinds 10, 16, 19 and 22, plus the default branch, take an Integer id and build a
            // SeasonRoutes route.
            case 10: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SeasonRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 11 copies kind 0's MediaIdRoutes path.
            case 11: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = MediaIdRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 12 copies kind 1's DetailRoutes path.
            case 12: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = DetailRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 13 copies kind 4's BrowseRoutes path.
            case 13: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = BrowseRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 14 copies kind 2's SearchRoutes path.
            case 14: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SearchRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 15 copies kind 1's DetailRoutes path.
            case 15: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = DetailRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 16 copies kind 10's SeasonRoutes path.
            case 16: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SeasonRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 17 copies kind 8: the same inline "person/" prefix followed by the id.
            case 17: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    PersonRoutes.INSTANCE.getClass();
                    String route = "person/".concat(String.valueOf(id));
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 18 takes a ready-made route from RouteArgs, so no route builder runs, and it
            // navigates with NavOptionsLambda variant 1 instead of m.b.
            case 18: {
                RouteArgs routeArgs = (RouteArgs) obj;
                // A null RouteArgs fails here before the flag changes.
                routeArgs.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = routeArgs.route;
                    androidx.navigation.NavHostController controller = this.navController;
                    // navigate receives the route string together with the NavOptionsLambda as its
                    // options builder, which is given this same controller.
                    controller.navigate(route, new NavOptionsLambda(controller, 1));
                }
                return Unit.INSTANCE;
            }
            // Kind 19 copies kind 10's SeasonRoutes path.
            case 19: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SeasonRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 20 copies kind 4's BrowseRoutes path.
            case 20: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = BrowseRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 21 copies kind 1's DetailRoutes path.
            case 21: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = DetailRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 22 copies kind 10's SeasonRoutes path.
            case 22: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SeasonRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 23 copies kind 0's MediaIdRoutes path.
            case 23: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = MediaIdRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 24 copies kind 1's DetailRoutes path.
            case 24: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = DetailRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 25 copies kind 2's SearchRoutes path.
            case 25: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SearchRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 26 copies kind 3's ProfileRoutes path.
            case 26: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = ProfileRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Kind 27 copies kind 4's BrowseRoutes path.
            case 27: {
                String value = (String) obj;
                value.getClass();
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = BrowseRoutes.INSTANCE.createRoute(value);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
            // Every kind not listed above lands here, so an out-of-range kind given a String fails
            // with ClassCastException rather than being rejected by kind.
            default: {
                int id = (Integer) obj;
                f1 state = this.navigating;
                if (!AppNavigation.isNavigating(state)) {
                    state.setValue(true);
                    String route = SeasonRoutes.INSTANCE.createRoute(id);
                    androidx.navigation.m.b(this.navController, route);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
