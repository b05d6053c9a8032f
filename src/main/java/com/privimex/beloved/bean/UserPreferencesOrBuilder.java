package com.privimex.beloved.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the message and its builder. Only the two Preferences fields have has
 * methods. The flags, tokens and fellInLoveTime cannot tell an unset field from one set to false,
 * 0 or an empty string.
 */
public interface UserPreferencesOrBuilder extends MessageLiteOrBuilder {
    /**
     * @return Whether the mePreferences field is set.
     */
    boolean hasMePreferences();

    /**
     * @return The mePreferences.
     */
    UserPreferences.Preferences getMePreferences();

    /**
     * @return Whether the partnerPreferences field is set.
     */
    boolean hasPartnerPreferences();

    /**
     * @return The partnerPreferences.
     */
    UserPreferences.Preferences getPartnerPreferences();

    /**
     * @return The isVip.
     */
    boolean getIsVip();

    /**
     * @return The hasSubscriptionHistory.
     */
    boolean getHasSubscriptionHistory();

    /**
     * @return The accessToken.
     */
    String getAccessToken();

    /**
     * @return The bytes for accessToken.
     */
    ByteString getAccessTokenBytes();

    /**
     * @return The refreshToken.
     */
    String getRefreshToken();

    /**
     * @return The bytes for refreshToken.
     */
    ByteString getRefreshTokenBytes();

    /**
     * @return The fellInLoveTime.
     */
    int getFellInLoveTime();

    /**
     * Redeclared with a MessageLite return type; the default instance returns the default value
     * from every getter.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
