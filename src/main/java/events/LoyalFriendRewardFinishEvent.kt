package events

/**
 * The loyal-friend reward flow has ended. Marker event; compares by identity.
 */
class LoyalFriendRewardFinishEvent
