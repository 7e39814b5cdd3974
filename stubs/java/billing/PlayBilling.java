/*
 * Stand-in for the app store's billing service, which this host does not have: every purchase
 * query answers unpaid, so the app's subscription check stays in force.
 */
package billing;

public final class PlayBilling {
    private static boolean paid = false;

    private PlayBilling() {
    }

    public static boolean isSubscribed() {
        return paid;
    }
}
