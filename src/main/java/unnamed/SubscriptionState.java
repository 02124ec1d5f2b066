package unnamed;

/**
 * Declaration order fixes each ordinal. Reordering changes any ordinal-based value.
 */
public enum SubscriptionState {
    ACTIVE_SUBSCRIPTION,
    CANCELLED_SUBSCRIPTION,
    PROBLEMS_WITH_PAYMENT_FOR_RUSSIAN_USERS
}
