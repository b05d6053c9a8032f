package com.privimex.beloved.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserPreferences extends
        GeneratedMessageLite<UserPreferences, UserPreferences.Builder> implements
        UserPreferencesOrBuilder {
    private UserPreferences() {
        accessToken_ = "";
        refreshToken_ = "";
    }
    public interface PreferencesOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int32 id = 1;</code>
         * @return The id.
         */
        int getId();

        /**
         * <code>int32 uid = 2;</code>
         * @return The uid.
         */
        int getUid();

        /**
         * <code>int32 lid = 3;</code>
         * @return The lid.
         */
        int getLid();

        /**
         * <code>string nickname = 4;</code>
         * @return The nickname.
         */
        String getNickname();
        /**
         * <code>string nickname = 4;</code>
         * @return The bytes for nickname.
         */
        ByteString
        getNicknameBytes();

        /**
         * <code>string telephone = 5;</code>
         * @return The telephone.
         */
        String getTelephone();
        /**
         * <code>string telephone = 5;</code>
         * @return The bytes for telephone.
         */
        ByteString
        getTelephoneBytes();

        /**
         * <code>string email = 6;</code>
         * @return The email.
         */
        String getEmail();
        /**
         * <code>string email = 6;</code>
         * @return The bytes for email.
         */
        ByteString
        getEmailBytes();

        /**
         * <code>int32 gender = 7;</code>
         * @return The gender.
         */
        int getGender();

        /**
         * <code>string avatar = 8;</code>
         * @return The avatar.
         */
        String getAvatar();
        /**
         * <code>string avatar = 8;</code>
         * @return The bytes for avatar.
         */
        ByteString
        getAvatarBytes();

        /**
         * <code>int32 status = 9;</code>
         * @return The status.
         */
        int getStatus();

        boolean hasExtraData();
        Preferences.ExtraData getExtraData();

        /**
         * <code>int32 pushStatus = 11;</code>
         * @return The pushStatus.
         */
        int getPushStatus();

        /**
         * <code>string ageRange = 12;</code>
         * @return The ageRange.
         */
        String getAgeRange();
        /**
         * <code>string ageRange = 12;</code>
         * @return The bytes for ageRange.
         */
        ByteString
        getAgeRangeBytes();

        /**
         * <code>int32 lastLoginTime = 13;</code>
         * @return The lastLoginTime.
         */
        int getLastLoginTime();

        /**
         * <code>int32 registerType = 14;</code>
         * @return The registerType.
         */
        int getRegisterType();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public static final class Preferences extends
            GeneratedMessageLite<
                    Preferences, Preferences.Builder> implements
            PreferencesOrBuilder {
        private Preferences() {
            nickname_ = "";
            telephone_ = "";
            email_ = "";
            avatar_ = "";
            ageRange_ = "";
        }
        public interface ExtraDataOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasSettings();
            Preferences.ExtraData.Settings getSettings();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }
        public static final class ExtraData extends
                GeneratedMessageLite<
                        ExtraData, ExtraData.Builder> implements
                ExtraDataOrBuilder {
            private ExtraData() {
            }
            public interface SettingsOrBuilder extends
                    MessageLiteOrBuilder {

                /**
                 * <code>bool pushNotification = 1;</code>
                 * @return The pushNotification.
                 */
                boolean getPushNotification();

                @Override
                MessageLite getDefaultInstanceForType();

                @Override
                boolean isInitialized();
            }
            public static final class Settings extends
                    GeneratedMessageLite<
                            Settings, Settings.Builder> implements
                    SettingsOrBuilder {
                private Settings() {
                }
                public static final class Builder extends
                        GeneratedMessageLite.Builder<
                                Settings, Builder> implements
                        SettingsOrBuilder {
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }


                    /**
                     * <code>bool pushNotification = 1;</code>
                     * @return The pushNotification.
                     */
                    @Override
                    public boolean getPushNotification() {
                        return instance.getPushNotification();
                    }
                    /**
                     * <code>bool pushNotification = 1;</code>
                     * @param value The pushNotification to set.
                     * @return This builder for chaining.
                     */
                    public Builder setPushNotification(boolean value) {
                        copyOnWrite();
                        Settings.setPushNotificationOn(instance, value);
                        return this;
                    }
                    /**
                     * <code>bool pushNotification = 1;</code>
                     * @return This builder for chaining.
                     */
                    public Builder clearPushNotification() {
                        copyOnWrite();
                        Settings.clearPushNotificationOn(instance);
                        return this;
                    }
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }
                public static Builder newBuilder(Settings src) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(src);
                }

                @Override
                public final Object dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke method,
                        Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new Settings();
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        case BUILD_MESSAGE_INFO: {
                            Object[] objects = new Object[] {
                                    "pushNotification_",
                            };
                            String info =
                                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                        case GET_DEFAULT_INSTANCE: {
                            return DEFAULT_INSTANCE;
                        }
                        case GET_PARSER: {
                            Parser<Settings> parser = PARSER;
                            if (parser == null) {
                                synchronized (Settings.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser =
                                                new DefaultInstanceBasedParser<Settings>(
                                                        DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        case SET_MEMOIZED_IS_INITIALIZED: {
                            return null;
                        }
                        case GET_MEMOIZED_IS_INITIALIZED: {
                            return (byte) 1;
                        }
                    }
                    throw new UnsupportedOperationException();
                }


                private static final Settings DEFAULT_INSTANCE;
                static {
                    Settings defaultInstance = new Settings();
                    DEFAULT_INSTANCE = defaultInstance;
                    GeneratedMessageLite.registerDefaultInstance(
                            Settings.class, defaultInstance);
                }

                public static Settings getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Settings defaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static volatile Parser<Settings> PARSER;

                public static Parser<Settings> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                public static final int PUSHNOTIFICATION_FIELD_NUMBER = 1;
                private boolean pushNotification_;
                /**
                 * <code>bool pushNotification = 1;</code>
                 * @return The pushNotification.
                 */
                @Override
                public boolean getPushNotification() {
                    return pushNotification_;
                }
                /**
                 * <code>bool pushNotification = 1;</code>
                 * @param value The pushNotification to set.
                 */
                private void setPushNotification(boolean value) {

                    pushNotification_ = value;
                }
                /**
                 * <code>bool pushNotification = 1;</code>
                 */
                private void clearPushNotification() {

                    pushNotification_ = false;
                }

                // Static helpers through which the builder mutates its wrapped instance.
                public static void clearPushNotificationOn(Settings settings) {
                    settings.clearPushNotification();
                }

                public static void setPushNotificationOn(Settings settings, boolean value) {
                    settings.setPushNotification(value);
                }

                public static Settings parseFrom(ByteBuffer data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static Settings parseFrom(
                        ByteBuffer data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static Settings parseFrom(
                        ByteString data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static Settings parseFrom(
                        ByteString data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static Settings parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }
                public static Settings parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static Settings parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                public static Settings parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static Settings parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static Settings parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static Settings parseFrom(
                        CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }
                public static Settings parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ExtraData, Builder> implements
                    ExtraDataOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasSettings() {
                    return instance.hasSettings();
                }
                @Override
                public Preferences.ExtraData.Settings getSettings() {
                    return instance.getSettings();
                }
                public Builder setSettings(Preferences.ExtraData.Settings value) {
                    copyOnWrite();
                    ExtraData.setSettingsOn(instance, value);
                    return this;
                }
                public Builder setSettings(
                        Preferences.ExtraData.Settings.Builder builderForValue) {
                    copyOnWrite();
                    ExtraData.setSettingsOn(instance, builderForValue.build());
                    return this;
                }
                public Builder mergeSettings(Preferences.ExtraData.Settings value) {
                    copyOnWrite();
                    ExtraData.mergeSettingsOn(instance, value);
                    return this;
                }
                public Builder clearSettings() {
                    copyOnWrite();
                    ExtraData.clearSettingsOn(instance);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(ExtraData src) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(src);
            }

            @Override
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ExtraData();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "bitField0_",
                                "settings_",
                        };
                        String info =
                                "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<ExtraData> parser = PARSER;
                        if (parser == null) {
                            synchronized (ExtraData.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<ExtraData>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                }
                throw new UnsupportedOperationException();
            }


            private static final ExtraData DEFAULT_INSTANCE;
            static {
                ExtraData defaultInstance = new ExtraData();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        ExtraData.class, defaultInstance);
            }

            public static ExtraData getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static ExtraData defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ExtraData> PARSER;

            public static Parser<ExtraData> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private int bitField0_;
            public static final int SETTINGS_FIELD_NUMBER = 1;
            private Preferences.ExtraData.Settings settings_;
            @Override
            public boolean hasSettings() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            @Override
            public Preferences.ExtraData.Settings getSettings() {
                return settings_ == null ? Preferences.ExtraData.Settings.getDefaultInstance() : settings_;
            }
            private void setSettings(Preferences.ExtraData.Settings value) {
                value.getClass();
                settings_ = value;
                bitField0_ |= 0x00000001;
            }
            private void clearSettings() {
                settings_ = null;
                bitField0_ &= ~0x00000001;
            }
            private void mergeSettings(Preferences.ExtraData.Settings value) {
                value.getClass();
                if (settings_ != null &&
                        settings_ != Preferences.ExtraData.Settings.getDefaultInstance()) {
                    settings_ =
                            Preferences.ExtraData.Settings.newBuilder(settings_).mergeFrom(value).buildPartial();
                } else {
                    settings_ = value;
                }
                bitField0_ |= 0x00000001;
            }

            // Static helpers through which the builder mutates its wrapped instance.
            public static void clearSettingsOn(ExtraData data) {
                data.clearSettings();
            }

            public static void mergeSettingsOn(ExtraData data, Preferences.ExtraData.Settings settings) {
                data.mergeSettings(settings);
            }

            public static void setSettingsOn(ExtraData data, Preferences.ExtraData.Settings settings) {
                data.setSettings(settings);
            }

            public static ExtraData parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ExtraData parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ExtraData parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ExtraData parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ExtraData parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ExtraData parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ExtraData parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ExtraData parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ExtraData parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ExtraData parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ExtraData parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ExtraData parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Preferences, Builder> implements
                PreferencesOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 id = 1;</code>
             * @return The id.
             */
            @Override
            public int getId() {
                return instance.getId();
            }
            /**
             * <code>int32 id = 1;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(int value) {
                copyOnWrite();
                Preferences.setIdOn(instance, value);
                return this;
            }
            /**
             * <code>int32 id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                Preferences.clearIdOn(instance);
                return this;
            }

            /**
             * <code>int32 uid = 2;</code>
             * @return The uid.
             */
            @Override
            public int getUid() {
                return instance.getUid();
            }
            /**
             * <code>int32 uid = 2;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(int value) {
                copyOnWrite();
                Preferences.setUidOn(instance, value);
                return this;
            }
            /**
             * <code>int32 uid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                Preferences.clearUidOn(instance);
                return this;
            }

            /**
             * <code>int32 lid = 3;</code>
             * @return The lid.
             */
            @Override
            public int getLid() {
                return instance.getLid();
            }
            /**
             * <code>int32 lid = 3;</code>
             * @param value The lid to set.
             * @return This builder for chaining.
             */
            public Builder setLid(int value) {
                copyOnWrite();
                Preferences.setLidOn(instance, value);
                return this;
            }
            /**
             * <code>int32 lid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearLid() {
                copyOnWrite();
                Preferences.clearLidOn(instance);
                return this;
            }

            /**
             * <code>string nickname = 4;</code>
             * @return The nickname.
             */
            @Override
            public String getNickname() {
                return instance.getNickname();
            }
            /**
             * <code>string nickname = 4;</code>
             * @return The bytes for nickname.
             */
            @Override
            public ByteString
            getNicknameBytes() {
                return instance.getNicknameBytes();
            }
            /**
             * <code>string nickname = 4;</code>
             * @param value The nickname to set.
             * @return This builder for chaining.
             */
            public Builder setNickname(
                    String value) {
                copyOnWrite();
                Preferences.setNicknameOn(instance, value);
                return this;
            }
            /**
             * <code>string nickname = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearNickname() {
                copyOnWrite();
                Preferences.clearNicknameOn(instance);
                return this;
            }
            /**
             * <code>string nickname = 4;</code>
             * @param value The bytes for nickname to set.
             * @return This builder for chaining.
             */
            public Builder setNicknameBytes(
                    ByteString value) {
                copyOnWrite();
                Preferences.setNicknameBytesOn(instance, value);
                return this;
            }

            /**
             * <code>string telephone = 5;</code>
             * @return The telephone.
             */
            @Override
            public String getTelephone() {
                return instance.getTelephone();
            }
            /**
             * <code>string telephone = 5;</code>
             * @return The bytes for telephone.
             */
            @Override
            public ByteString
            getTelephoneBytes() {
                return instance.getTelephoneBytes();
            }
            /**
             * <code>string telephone = 5;</code>
             * @param value The telephone to set.
             * @return This builder for chaining.
             */
            public Builder setTelephone(
                    String value) {
                copyOnWrite();
                Preferences.setTelephoneOn(instance, value);
                return this;
            }
            /**
             * <code>string telephone = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearTelephone() {
                copyOnWrite();
                Preferences.clearTelephoneOn(instance);
                return this;
            }
            /**
             * <code>string telephone = 5;</code>
             * @param value The bytes for telephone to set.
             * @return This builder for chaining.
             */
            public Builder setTelephoneBytes(
                    ByteString value) {
                copyOnWrite();
                Preferences.setTelephoneBytesOn(instance, value);
                return this;
            }

            /**
             * <code>string email = 6;</code>
             * @return The email.
             */
            @Override
            public String getEmail() {
                return instance.getEmail();
            }
            /**
             * <code>string email = 6;</code>
             * @return The bytes for email.
             */
            @Override
            public ByteString
            getEmailBytes() {
                return instance.getEmailBytes();
            }
            /**
             * <code>string email = 6;</code>
             * @param value The email to set.
             * @return This builder for chaining.
             */
            public Builder setEmail(
                    String value) {
                copyOnWrite();
                Preferences.setEmailOn(instance, value);
                return this;
            }
            /**
             * <code>string email = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearEmail() {
                copyOnWrite();
                Preferences.clearEmailOn(instance);
                return this;
            }
            /**
             * <code>string email = 6;</code>
             * @param value The bytes for email to set.
             * @return This builder for chaining.
             */
            public Builder setEmailBytes(
                    ByteString value) {
                copyOnWrite();
                Preferences.setEmailBytesOn(instance, value);
                return this;
            }

            /**
             * <code>int32 gender = 7;</code>
             * @return The gender.
             */
            @Override
            public int getGender() {
                return instance.getGender();
            }
            /**
             * <code>int32 gender = 7;</code>
             * @param value The gender to set.
             * @return This builder for chaining.
             */
            public Builder setGender(int value) {
                copyOnWrite();
                Preferences.setGenderOn(instance, value);
                return this;
            }
            /**
             * <code>int32 gender = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearGender() {
                copyOnWrite();
                Preferences.clearGenderOn(instance);
                return this;
            }

            /**
             * <code>string avatar = 8;</code>
             * @return The avatar.
             */
            @Override
            public String getAvatar() {
                return instance.getAvatar();
            }
            /**
             * <code>string avatar = 8;</code>
             * @return The bytes for avatar.
             */
            @Override
            public ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            /**
             * <code>string avatar = 8;</code>
             * @param value The avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                Preferences.setAvatarOn(instance, value);
                return this;
            }
            /**
             * <code>string avatar = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearAvatar() {
                copyOnWrite();
                Preferences.clearAvatarOn(instance);
                return this;
            }
            /**
             * <code>string avatar = 8;</code>
             * @param value The bytes for avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                Preferences.setAvatarBytesOn(instance, value);
                return this;
            }

            /**
             * <code>int32 status = 9;</code>
             * @return The status.
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 9;</code>
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                Preferences.setStatusOn(instance, value);
                return this;
            }
            /**
             * <code>int32 status = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                Preferences.clearStatusOn(instance);
                return this;
            }

            @Override
            public boolean hasExtraData() {
                return instance.hasExtraData();
            }
            @Override
            public Preferences.ExtraData getExtraData() {
                return instance.getExtraData();
            }
            public Builder setExtraData(Preferences.ExtraData value) {
                copyOnWrite();
                Preferences.setExtraDataOn(instance, value);
                return this;
            }
            public Builder setExtraData(
                    Preferences.ExtraData.Builder builderForValue) {
                copyOnWrite();
                Preferences.setExtraDataOn(instance, builderForValue.build());
                return this;
            }
            public Builder mergeExtraData(Preferences.ExtraData value) {
                copyOnWrite();
                Preferences.mergeExtraDataOn(instance, value);
                return this;
            }
            public Builder clearExtraData() {
                copyOnWrite();
                Preferences.clearExtraDataOn(instance);
                return this;
            }

            /**
             * <code>int32 pushStatus = 11;</code>
             * @return The pushStatus.
             */
            @Override
            public int getPushStatus() {
                return instance.getPushStatus();
            }
            /**
             * <code>int32 pushStatus = 11;</code>
             * @param value The pushStatus to set.
             * @return This builder for chaining.
             */
            public Builder setPushStatus(int value) {
                copyOnWrite();
                Preferences.setPushStatusOn(instance, value);
                return this;
            }
            /**
             * <code>int32 pushStatus = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearPushStatus() {
                copyOnWrite();
                Preferences.clearPushStatusOn(instance);
                return this;
            }

            /**
             * <code>string ageRange = 12;</code>
             * @return The ageRange.
             */
            @Override
            public String getAgeRange() {
                return instance.getAgeRange();
            }
            /**
             * <code>string ageRange = 12;</code>
             * @return The bytes for ageRange.
             */
            @Override
            public ByteString
            getAgeRangeBytes() {
                return instance.getAgeRangeBytes();
            }
            /**
             * <code>string ageRange = 12;</code>
             * @param value The ageRange to set.
             * @return This builder for chaining.
             */
            public Builder setAgeRange(
                    String value) {
                copyOnWrite();
                Preferences.setAgeRangeOn(instance, value);
                return this;
            }
            /**
             * <code>string ageRange = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearAgeRange() {
                copyOnWrite();
                Preferences.clearAgeRangeOn(instance);
                return this;
            }
            /**
             * <code>string ageRange = 12;</code>
             * @param value The bytes for ageRange to set.
             * @return This builder for chaining.
             */
            public Builder setAgeRangeBytes(
                    ByteString value) {
                copyOnWrite();
                Preferences.setAgeRangeBytesOn(instance, value);
                return this;
            }

            /**
             * <code>int32 lastLoginTime = 13;</code>
             * @return The lastLoginTime.
             */
            @Override
            public int getLastLoginTime() {
                return instance.getLastLoginTime();
            }
            /**
             * <code>int32 lastLoginTime = 13;</code>
             * @param value The lastLoginTime to set.
             * @return This builder for chaining.
             */
            public Builder setLastLoginTime(int value) {
                copyOnWrite();
                Preferences.setLastLoginTimeOn(instance, value);
                return this;
            }
            /**
             * <code>int32 lastLoginTime = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearLastLoginTime() {
                copyOnWrite();
                Preferences.clearLastLoginTimeOn(instance);
                return this;
            }

            /**
             * <code>int32 registerType = 14;</code>
             * @return The registerType.
             */
            @Override
            public int getRegisterType() {
                return instance.getRegisterType();
            }
            /**
             * <code>int32 registerType = 14;</code>
             * @param value The registerType to set.
             * @return This builder for chaining.
             */
            public Builder setRegisterType(int value) {
                copyOnWrite();
                Preferences.setRegisterTypeOn(instance, value);
                return this;
            }
            /**
             * <code>int32 registerType = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearRegisterType() {
                copyOnWrite();
                Preferences.clearRegisterTypeOn(instance);
                return this;
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Preferences src) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(src);
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Preferences();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "id_",
                            "uid_",
                            "lid_",
                            "nickname_",
                            "telephone_",
                            "email_",
                            "gender_",
                            "avatar_",
                            "status_",
                            "extraData_",
                            "pushStatus_",
                            "ageRange_",
                            "lastLoginTime_",
                            "registerType_",
                    };
                    String info =
                            "\u0000\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\b\u0208" +
                                    "\t\u0004\n\u1009\u0000\u000b\u0004\f\u0208\r\u0004\u000e\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Preferences> parser = PARSER;
                    if (parser == null) {
                        synchronized (Preferences.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Preferences>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Preferences DEFAULT_INSTANCE;
        static {
            Preferences defaultInstance = new Preferences();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Preferences.class, defaultInstance);
        }

        public static Preferences getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Preferences defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Preferences> PARSER;

        public static Parser<Preferences> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private int id_;
        /**
         * <code>int32 id = 1;</code>
         * @return The id.
         */
        @Override
        public int getId() {
            return id_;
        }
        /**
         * <code>int32 id = 1;</code>
         * @param value The id to set.
         */
        private void setId(int value) {

            id_ = value;
        }
        /**
         * <code>int32 id = 1;</code>
         */
        private void clearId() {

            id_ = 0;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private int uid_;
        /**
         * <code>int32 uid = 2;</code>
         * @return The uid.
         */
        @Override
        public int getUid() {
            return uid_;
        }
        /**
         * <code>int32 uid = 2;</code>
         * @param value The uid to set.
         */
        private void setUid(int value) {

            uid_ = value;
        }
        /**
         * <code>int32 uid = 2;</code>
         */
        private void clearUid() {

            uid_ = 0;
        }

        public static final int LID_FIELD_NUMBER = 3;
        private int lid_;
        /**
         * <code>int32 lid = 3;</code>
         * @return The lid.
         */
        @Override
        public int getLid() {
            return lid_;
        }
        /**
         * <code>int32 lid = 3;</code>
         * @param value The lid to set.
         */
        private void setLid(int value) {

            lid_ = value;
        }
        /**
         * <code>int32 lid = 3;</code>
         */
        private void clearLid() {

            lid_ = 0;
        }

        public static final int NICKNAME_FIELD_NUMBER = 4;
        private String nickname_;
        /**
         * <code>string nickname = 4;</code>
         * @return The nickname.
         */
        @Override
        public String getNickname() {
            return nickname_;
        }
        /**
         * <code>string nickname = 4;</code>
         * @return The bytes for nickname.
         */
        @Override
        public ByteString
        getNicknameBytes() {
            return ByteString.copyFromUtf8(nickname_);
        }
        /**
         * <code>string nickname = 4;</code>
         * @param value The nickname to set.
         */
        private void setNickname(
                String value) {
            value.getClass();
            nickname_ = value;
        }
        /**
         * <code>string nickname = 4;</code>
         */
        private void clearNickname() {

            nickname_ = getDefaultInstance().getNickname();
        }
        /**
         * <code>string nickname = 4;</code>
         * @param value The bytes for nickname to set.
         */
        private void setNicknameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            nickname_ = value.toStringUtf8();

        }

        public static final int TELEPHONE_FIELD_NUMBER = 5;
        private String telephone_;
        /**
         * <code>string telephone = 5;</code>
         * @return The telephone.
         */
        @Override
        public String getTelephone() {
            return telephone_;
        }
        /**
         * <code>string telephone = 5;</code>
         * @return The bytes for telephone.
         */
        @Override
        public ByteString
        getTelephoneBytes() {
            return ByteString.copyFromUtf8(telephone_);
        }
        /**
         * <code>string telephone = 5;</code>
         * @param value The telephone to set.
         */
        private void setTelephone(
                String value) {
            value.getClass();
            telephone_ = value;
        }
        /**
         * <code>string telephone = 5;</code>
         */
        private void clearTelephone() {

            telephone_ = getDefaultInstance().getTelephone();
        }
        /**
         * <code>string telephone = 5;</code>
         * @param value The bytes for telephone to set.
         */
        private void setTelephoneBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            telephone_ = value.toStringUtf8();

        }

        public static final int EMAIL_FIELD_NUMBER = 6;
        private String email_;
        /**
         * <code>string email = 6;</code>
         * @return The email.
         */
        @Override
        public String getEmail() {
            return email_;
        }
        /**
         * <code>string email = 6;</code>
         * @return The bytes for email.
         */
        @Override
        public ByteString
        getEmailBytes() {
            return ByteString.copyFromUtf8(email_);
        }
        /**
         * <code>string email = 6;</code>
         * @param value The email to set.
         */
        private void setEmail(
                String value) {
            value.getClass();
            email_ = value;
        }
        /**
         * <code>string email = 6;</code>
         */
        private void clearEmail() {

            email_ = getDefaultInstance().getEmail();
        }
        /**
         * <code>string email = 6;</code>
         * @param value The bytes for email to set.
         */
        private void setEmailBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            email_ = value.toStringUtf8();

        }

        public static final int GENDER_FIELD_NUMBER = 7;
        private int gender_;
        /**
         * <code>int32 gender = 7;</code>
         * @return The gender.
         */
        @Override
        public int getGender() {
            return gender_;
        }
        /**
         * <code>int32 gender = 7;</code>
         * @param value The gender to set.
         */
        private void setGender(int value) {

            gender_ = value;
        }
        /**
         * <code>int32 gender = 7;</code>
         */
        private void clearGender() {

            gender_ = 0;
        }

        public static final int AVATAR_FIELD_NUMBER = 8;
        private String avatar_;
        /**
         * <code>string avatar = 8;</code>
         * @return The avatar.
         */
        @Override
        public String getAvatar() {
            return avatar_;
        }
        /**
         * <code>string avatar = 8;</code>
         * @return The bytes for avatar.
         */
        @Override
        public ByteString
        getAvatarBytes() {
            return ByteString.copyFromUtf8(avatar_);
        }
        /**
         * <code>string avatar = 8;</code>
         * @param value The avatar to set.
         */
        private void setAvatar(
                String value) {
            value.getClass();
            avatar_ = value;
        }
        /**
         * <code>string avatar = 8;</code>
         */
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        /**
         * <code>string avatar = 8;</code>
         * @param value The bytes for avatar to set.
         */
        private void setAvatarBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        public static final int STATUS_FIELD_NUMBER = 9;
        private int status_;
        /**
         * <code>int32 status = 9;</code>
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 9;</code>
         * @param value The status to set.
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 9;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int EXTRADATA_FIELD_NUMBER = 10;
        private Preferences.ExtraData extraData_;
        @Override
        public boolean hasExtraData() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public Preferences.ExtraData getExtraData() {
            return extraData_ == null ? Preferences.ExtraData.getDefaultInstance() : extraData_;
        }
        private void setExtraData(Preferences.ExtraData value) {
            value.getClass();
            extraData_ = value;
            bitField0_ |= 0x00000001;
        }
        private void clearExtraData() {
            extraData_ = null;
            bitField0_ &= ~0x00000001;
        }
        private void mergeExtraData(Preferences.ExtraData value) {
            value.getClass();
            if (extraData_ != null &&
                    extraData_ != Preferences.ExtraData.getDefaultInstance()) {
                extraData_ =
                        Preferences.ExtraData.newBuilder(extraData_).mergeFrom(value).buildPartial();
            } else {
                extraData_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        public static final int PUSHSTATUS_FIELD_NUMBER = 11;
        private int pushStatus_;
        /**
         * <code>int32 pushStatus = 11;</code>
         * @return The pushStatus.
         */
        @Override
        public int getPushStatus() {
            return pushStatus_;
        }
        /**
         * <code>int32 pushStatus = 11;</code>
         * @param value The pushStatus to set.
         */
        private void setPushStatus(int value) {

            pushStatus_ = value;
        }
        /**
         * <code>int32 pushStatus = 11;</code>
         */
        private void clearPushStatus() {

            pushStatus_ = 0;
        }

        public static final int AGERANGE_FIELD_NUMBER = 12;
        private String ageRange_;
        /**
         * <code>string ageRange = 12;</code>
         * @return The ageRange.
         */
        @Override
        public String getAgeRange() {
            return ageRange_;
        }
        /**
         * <code>string ageRange = 12;</code>
         * @return The bytes for ageRange.
         */
        @Override
        public ByteString
        getAgeRangeBytes() {
            return ByteString.copyFromUtf8(ageRange_);
        }
        /**
         * <code>string ageRange = 12;</code>
         * @param value The ageRange to set.
         */
        private void setAgeRange(
                String value) {
            value.getClass();
            ageRange_ = value;
        }
        /**
         * <code>string ageRange = 12;</code>
         */
        private void clearAgeRange() {

            ageRange_ = getDefaultInstance().getAgeRange();
        }
        /**
         * <code>string ageRange = 12;</code>
         * @param value The bytes for ageRange to set.
         */
        private void setAgeRangeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ageRange_ = value.toStringUtf8();

        }

        public static final int LASTLOGINTIME_FIELD_NUMBER = 13;
        private int lastLoginTime_;
        /**
         * <code>int32 lastLoginTime = 13;</code>
         * @return The lastLoginTime.
         */
        @Override
        public int getLastLoginTime() {
            return lastLoginTime_;
        }
        /**
         * <code>int32 lastLoginTime = 13;</code>
         * @param value The lastLoginTime to set.
         */
        private void setLastLoginTime(int value) {

            lastLoginTime_ = value;
        }
        /**
         * <code>int32 lastLoginTime = 13;</code>
         */
        private void clearLastLoginTime() {

            lastLoginTime_ = 0;
        }

        public static final int REGISTER_TYPE_FIELD_NUMBER = 14;
        private int registerType_;
        /**
         * <code>int32 registerType = 14;</code>
         * @return The registerType.
         */
        @Override
        public int getRegisterType() {
            return registerType_;
        }
        /**
         * <code>int32 registerType = 14;</code>
         * @param value The registerType to set.
         */
        private void setRegisterType(int value) {

            registerType_ = value;
        }
        /**
         * <code>int32 registerType = 14;</code>
         */
        private void clearRegisterType() {

            registerType_ = 0;
        }

        // Static helpers through which the builder mutates its wrapped instance.
        public static void setEmailBytesOn(Preferences preferences, ByteString value) {
            preferences.setEmailBytes(value);
        }

        public static void setExtraDataOn(Preferences preferences, Preferences.ExtraData data) {
            preferences.setExtraData(data);
        }

        public static void setGenderOn(Preferences preferences, int value) {
            preferences.setGender(value);
        }

        public static void setIdOn(Preferences preferences, int value) {
            preferences.setId(value);
        }

        public static void setLastLoginTimeOn(Preferences preferences, int value) {
            preferences.setLastLoginTime(value);
        }

        public static void setLidOn(Preferences preferences, int value) {
            preferences.setLid(value);
        }

        public static void setNicknameOn(Preferences preferences, String value) {
            preferences.setNickname(value);
        }

        public static void setNicknameBytesOn(Preferences preferences, ByteString value) {
            preferences.setNicknameBytes(value);
        }

        public static void setPushStatusOn(Preferences preferences, int value) {
            preferences.setPushStatus(value);
        }

        public static void setRegisterTypeOn(Preferences preferences, int value) {
            preferences.setRegisterType(value);
        }

        public static void setStatusOn(Preferences preferences, int value) {
            preferences.setStatus(value);
        }

        public static void setTelephoneOn(Preferences preferences, String value) {
            preferences.setTelephone(value);
        }

        public static void setTelephoneBytesOn(Preferences preferences, ByteString value) {
            preferences.setTelephoneBytes(value);
        }

        public static void setUidOn(Preferences preferences, int value) {
            preferences.setUid(value);
        }

        public static void clearAgeRangeOn(Preferences preferences) {
            preferences.clearAgeRange();
        }

        public static void clearAvatarOn(Preferences preferences) {
            preferences.clearAvatar();
        }

        public static void clearEmailOn(Preferences preferences) {
            preferences.clearEmail();
        }

        public static void clearExtraDataOn(Preferences preferences) {
            preferences.clearExtraData();
        }

        public static void clearGenderOn(Preferences preferences) {
            preferences.clearGender();
        }

        public static void clearIdOn(Preferences preferences) {
            preferences.clearId();
        }

        public static void clearLastLoginTimeOn(Preferences preferences) {
            preferences.clearLastLoginTime();
        }

        public static void clearLidOn(Preferences preferences) {
            preferences.clearLid();
        }

        public static void clearNicknameOn(Preferences preferences) {
            preferences.clearNickname();
        }

        public static void clearPushStatusOn(Preferences preferences) {
            preferences.clearPushStatus();
        }

        public static void clearRegisterTypeOn(Preferences preferences) {
            preferences.clearRegisterType();
        }

        public static void clearStatusOn(Preferences preferences) {
            preferences.clearStatus();
        }

        public static void clearTelephoneOn(Preferences preferences) {
            preferences.clearTelephone();
        }

        public static void clearUidOn(Preferences preferences) {
            preferences.clearUid();
        }

        public static void mergeExtraDataOn(Preferences preferences, Preferences.ExtraData data) {
            preferences.mergeExtraData(data);
        }

        public static void setAgeRangeOn(Preferences preferences, String value) {
            preferences.setAgeRange(value);
        }

        public static void setAgeRangeBytesOn(Preferences preferences, ByteString value) {
            preferences.setAgeRangeBytes(value);
        }

        public static void setAvatarOn(Preferences preferences, String value) {
            preferences.setAvatar(value);
        }

        public static void setAvatarBytesOn(Preferences preferences, ByteString value) {
            preferences.setAvatarBytes(value);
        }

        public static void setEmailOn(Preferences preferences, String value) {
            preferences.setEmail(value);
        }

        public static Preferences parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Preferences parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Preferences parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Preferences parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Preferences parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Preferences parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Preferences parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Preferences parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Preferences parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Preferences parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Preferences parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Preferences parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserPreferences, Builder>
            implements
            UserPreferencesOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasMePreferences() {
            return instance.hasMePreferences();
        }
        @Override
        public Preferences getMePreferences() {
            return instance.getMePreferences();
        }
        public Builder setMePreferences(Preferences value) {
            copyOnWrite();
            UserPreferences.setMePreferencesOn(instance, value);
            return this;
        }
        public Builder setMePreferences(
                Preferences.Builder builderForValue) {
            copyOnWrite();
            UserPreferences.setMePreferencesOn(instance, builderForValue.build());
            return this;
        }
        public Builder mergeMePreferences(Preferences value) {
            copyOnWrite();
            UserPreferences.mergeMePreferencesOn(instance, value);
            return this;
        }
        public Builder clearMePreferences() {
            copyOnWrite();
            UserPreferences.clearMePreferencesOn(instance);
            return this;
        }

        @Override
        public boolean hasPartnerPreferences() {
            return instance.hasPartnerPreferences();
        }
        @Override
        public Preferences getPartnerPreferences() {
            return instance.getPartnerPreferences();
        }
        public Builder setPartnerPreferences(Preferences value) {
            copyOnWrite();
            UserPreferences.setPartnerPreferencesOn(instance, value);
            return this;
        }
        public Builder setPartnerPreferences(
                Preferences.Builder builderForValue) {
            copyOnWrite();
            UserPreferences.setPartnerPreferencesOn(instance, builderForValue.build());
            return this;
        }
        public Builder mergePartnerPreferences(Preferences value) {
            copyOnWrite();
            UserPreferences.mergePartnerPreferencesOn(instance, value);
            return this;
        }
        public Builder clearPartnerPreferences() {
            copyOnWrite();
            UserPreferences.clearPartnerPreferencesOn(instance);
            return this;
        }

        /**
         * <code>string accessToken = 3;</code>
         * @return The accessToken.
         */
        @Override
        public String getAccessToken() {
            return instance.getAccessToken();
        }
        /**
         * <code>string accessToken = 3;</code>
         * @return The bytes for accessToken.
         */
        @Override
        public ByteString
        getAccessTokenBytes() {
            return instance.getAccessTokenBytes();
        }
        /**
         * <code>string accessToken = 3;</code>
         * @param value The accessToken to set.
         * @return This builder for chaining.
         */
        public Builder setAccessToken(
                String value) {
            copyOnWrite();
            UserPreferences.setAccessTokenOn(instance, value);
            return this;
        }
        /**
         * <code>string accessToken = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearAccessToken() {
            copyOnWrite();
            UserPreferences.clearAccessTokenOn(instance);
            return this;
        }
        /**
         * <code>string accessToken = 3;</code>
         * @param value The bytes for accessToken to set.
         * @return This builder for chaining.
         */
        public Builder setAccessTokenBytes(
                ByteString value) {
            copyOnWrite();
            UserPreferences.setAccessTokenBytesOn(instance, value);
            return this;
        }

        /**
         * <code>string refreshToken = 4;</code>
         * @return The refreshToken.
         */
        @Override
        public String getRefreshToken() {
            return instance.getRefreshToken();
        }
        /**
         * <code>string refreshToken = 4;</code>
         * @return The bytes for refreshToken.
         */
        @Override
        public ByteString
        getRefreshTokenBytes() {
            return instance.getRefreshTokenBytes();
        }
        /**
         * <code>string refreshToken = 4;</code>
         * @param value The refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshToken(
                String value) {
            copyOnWrite();
            UserPreferences.setRefreshTokenOn(instance, value);
            return this;
        }
        /**
         * <code>string refreshToken = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearRefreshToken() {
            copyOnWrite();
            UserPreferences.clearRefreshTokenOn(instance);
            return this;
        }
        /**
         * <code>string refreshToken = 4;</code>
         * @param value The bytes for refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshTokenBytes(
                ByteString value) {
            copyOnWrite();
            UserPreferences.setRefreshTokenBytesOn(instance, value);
            return this;
        }

        /**
         * <code>int32 fellInLoveTime = 5;</code>
         * @return The fellInLoveTime.
         */
        @Override
        public int getFellInLoveTime() {
            return instance.getFellInLoveTime();
        }
        /**
         * <code>int32 fellInLoveTime = 5;</code>
         * @param value The fellInLoveTime to set.
         * @return This builder for chaining.
         */
        public Builder setFellInLoveTime(int value) {
            copyOnWrite();
            UserPreferences.setFellInLoveTimeOn(instance, value);
            return this;
        }
        /**
         * <code>int32 fellInLoveTime = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearFellInLoveTime() {
            copyOnWrite();
            UserPreferences.clearFellInLoveTimeOn(instance);
            return this;
        }

        /**
         * <code>bool isVip = 6;</code>
         * @return The isVip.
         */
        @Override
        public boolean getIsVip() {
            return instance.getIsVip();
        }
        /**
         * <code>bool isVip = 6;</code>
         * @param value The isVip to set.
         * @return This builder for chaining.
         */
        public Builder setIsVip(boolean value) {
            copyOnWrite();
            UserPreferences.setIsVipOn(instance, value);
            return this;
        }
        /**
         * <code>bool isVip = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsVip() {
            copyOnWrite();
            UserPreferences.clearIsVipOn(instance);
            return this;
        }

        /**
         * <code>bool hasSubscriptionHistory = 7;</code>
         * @return The hasSubscriptionHistory.
         */
        @Override
        public boolean getHasSubscriptionHistory() {
            return instance.getHasSubscriptionHistory();
        }
        /**
         * <code>bool hasSubscriptionHistory = 7;</code>
         * @param value The hasSubscriptionHistory to set.
         * @return This builder for chaining.
         */
        public Builder setHasSubscriptionHistory(boolean value) {
            copyOnWrite();
            UserPreferences.setHasSubscriptionHistoryOn(instance, value);
            return this;
        }
        /**
         * <code>bool hasSubscriptionHistory = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearHasSubscriptionHistory() {
            copyOnWrite();
            UserPreferences.clearHasSubscriptionHistoryOn(instance);
            return this;
        }
    }

    public static UserPreferences parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserPreferences parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPreferences parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserPreferences parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPreferences parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserPreferences parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserPreferences parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPreferences parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserPreferences parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPreferences parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserPreferences parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserPreferences parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserPreferences src) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(src);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPreferences();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "mePreferences_",
                        "partnerPreferences_",
                        "accessToken_",
                        "refreshToken_",
                        "fellInLoveTime_",
                        "isVip_",
                        "hasSubscriptionHistory_",
                };
                String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000\u0002" +
                                "\u1009\u0001\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0007\u0007\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserPreferences>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UserPreferences DEFAULT_INSTANCE;
    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserPreferences.class, defaultInstance);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserPreferences> PARSER;

    public static Parser<UserPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private int bitField0_;
    public static final int MEPREFERENCES_FIELD_NUMBER = 1;
    private Preferences mePreferences_;
    @Override
    public boolean hasMePreferences() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public Preferences getMePreferences() {
        return mePreferences_ == null ? Preferences.getDefaultInstance() : mePreferences_;
    }
    private void setMePreferences(Preferences value) {
        value.getClass();
        mePreferences_ = value;
        bitField0_ |= 0x00000001;
    }
    private void clearMePreferences() {
        mePreferences_ = null;
        bitField0_ &= ~0x00000001;
    }
    private void mergeMePreferences(Preferences value) {
        value.getClass();
        if (mePreferences_ != null &&
                mePreferences_ != Preferences.getDefaultInstance()) {
            mePreferences_ =
                    Preferences.newBuilder(mePreferences_).mergeFrom(value).buildPartial();
        } else {
            mePreferences_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    public static final int PARTNERPREFERENCES_FIELD_NUMBER = 2;
    private Preferences partnerPreferences_;
    @Override
    public boolean hasPartnerPreferences() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public Preferences getPartnerPreferences() {
        return partnerPreferences_ == null ? Preferences.getDefaultInstance() : partnerPreferences_;
    }
    private void setPartnerPreferences(Preferences value) {
        value.getClass();
        partnerPreferences_ = value;
        bitField0_ |= 0x00000002;
    }
    private void clearPartnerPreferences() {
        partnerPreferences_ = null;
        bitField0_ &= ~0x00000002;
    }
    private void mergePartnerPreferences(Preferences value) {
        value.getClass();
        if (partnerPreferences_ != null &&
                partnerPreferences_ != Preferences.getDefaultInstance()) {
            partnerPreferences_ =
                    Preferences.newBuilder(partnerPreferences_).mergeFrom(value).buildPartial();
        } else {
            partnerPreferences_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    public static final int ACCESSTOKEN_FIELD_NUMBER = 3;
    private String accessToken_;
    /**
     * <code>string accessToken = 3;</code>
     * @return The accessToken.
     */
    @Override
    public String getAccessToken() {
        return accessToken_;
    }
    /**
     * <code>string accessToken = 3;</code>
     * @return The bytes for accessToken.
     */
    @Override
    public ByteString
    getAccessTokenBytes() {
        return ByteString.copyFromUtf8(accessToken_);
    }
    /**
     * <code>string accessToken = 3;</code>
     * @param value The accessToken to set.
     */
    private void setAccessToken(
            String value) {
        value.getClass();
        accessToken_ = value;
    }
    /**
     * <code>string accessToken = 3;</code>
     */
    private void clearAccessToken() {

        accessToken_ = getDefaultInstance().getAccessToken();
    }
    /**
     * <code>string accessToken = 3;</code>
     * @param value The bytes for accessToken to set.
     */
    private void setAccessTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        accessToken_ = value.toStringUtf8();

    }

    public static final int REFRESHTOKEN_FIELD_NUMBER = 4;
    private String refreshToken_;
    /**
     * <code>string refreshToken = 4;</code>
     * @return The refreshToken.
     */
    @Override
    public String getRefreshToken() {
        return refreshToken_;
    }
    /**
     * <code>string refreshToken = 4;</code>
     * @return The bytes for refreshToken.
     */
    @Override
    public ByteString
    getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(refreshToken_);
    }
    /**
     * <code>string refreshToken = 4;</code>
     * @param value The refreshToken to set.
     */
    private void setRefreshToken(
            String value) {
        value.getClass();
        refreshToken_ = value;
    }
    /**
     * <code>string refreshToken = 4;</code>
     */
    private void clearRefreshToken() {

        refreshToken_ = getDefaultInstance().getRefreshToken();
    }
    /**
     * <code>string refreshToken = 4;</code>
     * @param value The bytes for refreshToken to set.
     */
    private void setRefreshTokenBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        refreshToken_ = value.toStringUtf8();

    }

    public static final int FELLINLOVETIME_FIELD_NUMBER = 5;
    private int fellInLoveTime_;
    /**
     * <code>int32 fellInLoveTime = 5;</code>
     * @return The fellInLoveTime.
     */
    @Override
    public int getFellInLoveTime() {
        return fellInLoveTime_;
    }
    /**
     * <code>int32 fellInLoveTime = 5;</code>
     * @param value The fellInLoveTime to set.
     */
    private void setFellInLoveTime(int value) {

        fellInLoveTime_ = value;
    }
    /**
     * <code>int32 fellInLoveTime = 5;</code>
     */
    private void clearFellInLoveTime() {

        fellInLoveTime_ = 0;
    }

    public static final int ISVIP_FIELD_NUMBER = 6;
    private boolean isVip_;
    /**
     * <code>bool isVip = 6;</code>
     * @return The isVip.
     */
    @Override
    public boolean getIsVip() {
        return isVip_;
    }
    /**
     * <code>bool isVip = 6;</code>
     * @param value The isVip to set.
     */
    private void setIsVip(boolean value) {

        isVip_ = value;
    }
    /**
     * <code>bool isVip = 6;</code>
     */
    private void clearIsVip() {

        isVip_ = false;
    }

    public static final int HASSUBSCRIPTIONHISTORY_FIELD_NUMBER = 7;
    private boolean hasSubscriptionHistory_;
    /**
     * <code>bool hasSubscriptionHistory = 7;</code>
     * @return The hasSubscriptionHistory.
     */
    @Override
    public boolean getHasSubscriptionHistory() {
        return hasSubscriptionHistory_;
    }
    /**
     * <code>bool hasSubscriptionHistory = 7;</code>
     * @param value The hasSubscriptionHistory to set.
     */
    private void setHasSubscriptionHistory(boolean value) {

        hasSubscriptionHistory_ = value;
    }
    /**
     * <code>bool hasSubscriptionHistory = 7;</code>
     */
    private void clearHasSubscriptionHistory() {

        hasSubscriptionHistory_ = false;
    }

    // Static helpers through which the builder mutates its wrapped instance.
    public static void clearAccessTokenOn(UserPreferences preferences) {
        preferences.clearAccessToken();
    }

    public static void clearFellInLoveTimeOn(UserPreferences preferences) {
        preferences.clearFellInLoveTime();
    }

    public static void clearHasSubscriptionHistoryOn(UserPreferences preferences) {
        preferences.clearHasSubscriptionHistory();
    }

    public static void clearIsVipOn(UserPreferences preferences) {
        preferences.clearIsVip();
    }

    public static void clearMePreferencesOn(UserPreferences preferences) {
        preferences.clearMePreferences();
    }

    public static void clearPartnerPreferencesOn(UserPreferences preferences) {
        preferences.clearPartnerPreferences();
    }

    public static void clearRefreshTokenOn(UserPreferences preferences) {
        preferences.clearRefreshToken();
    }

    public static void mergeMePreferencesOn(UserPreferences preferences, Preferences value) {
        preferences.mergeMePreferences(value);
    }

    public static void mergePartnerPreferencesOn(UserPreferences preferences, Preferences value) {
        preferences.mergePartnerPreferences(value);
    }

    public static void setAccessTokenOn(UserPreferences preferences, String value) {
        preferences.setAccessToken(value);
    }

    public static void setAccessTokenBytesOn(UserPreferences preferences, ByteString value) {
        preferences.setAccessTokenBytes(value);
    }

    public static void setFellInLoveTimeOn(UserPreferences preferences, int value) {
        preferences.setFellInLoveTime(value);
    }

    public static void setHasSubscriptionHistoryOn(UserPreferences preferences, boolean value) {
        preferences.setHasSubscriptionHistory(value);
    }

    public static void setIsVipOn(UserPreferences preferences, boolean value) {
        preferences.setIsVip(value);
    }

    public static void setMePreferencesOn(UserPreferences preferences, Preferences value) {
        preferences.setMePreferences(value);
    }

    public static void setPartnerPreferencesOn(UserPreferences preferences, Preferences value) {
        preferences.setPartnerPreferences(value);
    }

    public static void setRefreshTokenOn(UserPreferences preferences, String value) {
        preferences.setRefreshToken(value);
    }

    public static void setRefreshTokenBytesOn(UserPreferences preferences, ByteString value) {
        preferences.setRefreshTokenBytes(value);
    }

    public static UserPreferences defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
