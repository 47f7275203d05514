/*
 * Defines five protocol buffer message types (Header, ActStart, ActEnd, DeviceData and Record) as
 * nested immutable classes. Each type is paired with a mutable Builder and with an OrBuilder read
 * interface that both the message and its Builder implement. Values enter either through Builder
 * setters, which mark a per-field presence bit that build() checks against the required fields, or
 * through a static parser that reads tagged fields from a CodedInputStream into a fresh instance.
 * Serialization walks the same presence bits, so only set fields plus any retained unknown fields
 * are written, and each immutable instance caches its size, hash code and initialized check. The
 * outer static initializer builds the file descriptor, plus a descriptor and field accessor table
 * for each type, which reflection, equals and hashCode depend on; ActStart embeds a DeviceData
 * whose Builder can be edited in place through a child builder.
 */
package com.daldemex.libbase.utils;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the nested message types and the shared static descriptor state. It has no instance state,
 * and its static block at the end fills the descriptor fields that each nested type's
 * getDescriptor and internalGetFieldAccessorTable read.
 */
public final class Wanlu {
  /**
   * Private so that no instance can be made; every member is static.
   */
  private Wanlu() {}
  /**
   * No extensions are declared for these types, so this leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Widening overload: an ExtensionRegistry is an ExtensionRegistryLite, so the cast routes the
   * call to the empty lite version above, which again adds nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The explicit cast selects the lite overload; without it the call would resolve to this same
    // method and recurse.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read view shared by Header and Header.Builder, so code that only reads version, timestamp and
   * platform can accept either. Each has* method reports the presence bit rather than comparing
   * the value with zero, so a field explicitly set to 0 still reports true.
   */
  public interface HeaderOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.wanlu.app.proto.Header)
      MessageOrBuilder {

    /**
     * <code>required int32 version = 1;</code>
     * @return Whether the version field is set.
     */
    boolean hasVersion();
    /**
     * <code>required int32 version = 1;</code>
     * @return The version.
     */
    int getVersion();

    /**
     * <code>required uint32 timestamp = 2;</code>
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();
    /**
     * <code>required uint32 timestamp = 2;</code>
     * @return The timestamp.
     */
    int getTimestamp();

    /**
     * <code>optional int32 platform = 3;</code>
     * @return Whether the platform field is set.
     */
    boolean hasPlatform();
    /**
     * <code>optional int32 platform = 3;</code>
     * @return The platform.
     */
    int getPlatform();
  }
  /**
   * Protobuf type {@code com.wanlu.app.proto.Header}
   */
  public static final class Header extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.wanlu.app.proto.Header)
      HeaderOrBuilder {
  /**
   * Fixed serialization version for this class; the library base class takes care of Java
   * serialization of the message.
   */
  private static final long serialVersionUID = 0L;
    // Use Header.newBuilder() to construct.
    private Header(GeneratedMessageV3.Builder<?> builder) {
      // Builder path: the base class takes the builder's unknown fields, and buildPartial then
      // copies the field values and presence bits onto the new object itself.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor. Every value
     * starts at zero and bitField0_ at 0, so no field reports as present.
     */
    private Header() {
      version_ = 0;
      timestamp_ = 0;
      platform_ = 0;
    }

    /**
     * Unknown fields are the tagged values the parser did not match to a case. Keeping them lets
     * writeTo emit them again, so a parse-and-write round trip keeps fields whose numbers this
     * class does not handle.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor called by PARSER. It reads tags until the input ends (tag 0) or an
     * end-group tag appears, and it fills fields and presence bits in stream order. If a field
     * occurs twice on the wire, the later value overwrites the earlier one.
     */
    private Header(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are consumed, rather than failing later
      // inside parseUnknownField.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects the fields not matched by a case. It is assigned to this.unknownFields in the
      // finally block even when parsing fails, so the unfinished message keeps what was read.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns (fieldNumber << 3) | wireType, or 0 at the end of input. For example,
          // field 2 sent as a varint gives 2 << 3 | 0 = 16.
          int tag = input.readTag();
          switch (tag) {
            // Zero means no more bytes, which ends the message normally.
            case 0:
              done = true;
              break;
            // Written before the cases, but as with any Java switch it runs only when no case
            // matches. Unknown field numbers land here, and so do known numbers sent with another
            // wire type, such as tag 10 for field 1 as length-delimited; both are kept in
            // unknownFields. parseUnknownField returns false on an end-group tag, and that stops
            // the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint gives tag 1 << 3 | 0 = 8. readInt32 takes the low 32 bits, so a
            // negative version, which is sign-extended to ten bytes on the wire, reads back
            // unchanged.
            case 8: {
              bitField0_ |= 0x00000001;
              version_ = input.readInt32();
              break;
            }
            // Field 2 as a varint gives tag 16. readUInt32 keeps the raw 32 bits in a Java int, so
            // a wire value of 3000000000 comes back as -1294967296; use Integer.toUnsignedLong to
            // get the unsigned number.
            case 16: {
              bitField0_ |= 0x00000002;
              timestamp_ = input.readUInt32();
              break;
            }
            // Field 3 gives tag 24. Platform is optional, so if it is absent, bit 0x4 stays clear
            // and getPlatform returns 0.
            case 24: {
              bitField0_ |= 0x00000004;
              platform_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so a caller such as
        // Builder.mergeFrom can still merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped, so callers of the parser see one checked type, and the
        // unfinished message is attached here too.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so the unknown fields gathered so far are kept on the
        // returned or attached message.
        this.unknownFields = unknownFields.build();
        // Library hook that freezes extension state after parsing; Header declares no extensions.
        makeExtensionsImmutable();
      }
    }
    /**
     * Static access to the message descriptor that the outer class's static block sets up;
     * Builder.getDescriptor returns the same object.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Wanlu.internal_static_com_wanlu_app_proto_Header_descriptor;
    }

    /**
     * Reflection support. The table maps each descriptor field to the get, has and set methods of
     * Header and its Builder, using the names listed in the outer static block.
     * ensureFieldAccessorsInitialized resolves those methods on first use and returns the same
     * table afterwards.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Wanlu.internal_static_com_wanlu_app_proto_Header_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Header.class, Builder.class);
    }

    /**
     * One presence bit per field: 0x1 version, 0x2 timestamp, 0x4 platform. It is set by the
     * parser or copied from a builder, and read by the has* methods, writeTo, getSerializedSize,
     * equals and hashCode.
     */
    private int bitField0_;
    /**
     * Field number used on the wire and mixed into hashCode; the tag is this number << 3 | wire
     * type.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * <code>required int32 version = 1;</code>
     * @return Whether the version field is set.
     */
    @Override
    public boolean hasVersion() {
      // Presence comes from the bit, not the value. A Header built with setVersion(0) returns true
      // here while the default instance returns false, though getVersion gives 0 for both.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 version = 1;</code>
     * @return The version.
     */
    @Override
    public int getVersion() {
      // Returns 0 when the field is unset; check hasVersion to tell that case from an explicit 0.
      return version_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timestamp_;
    /**
     * <code>required uint32 timestamp = 2;</code>
     * @return Whether the timestamp field is set.
     */
    @Override
    public boolean hasTimestamp() {
      // Timestamp is required, so isInitialized fails whenever this bit is clear.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint32 timestamp = 2;</code>
     * @return The timestamp.
     */
    @Override
    public int getTimestamp() {
      // Holds the unsigned wire value in a signed int, so values above Integer.MAX_VALUE read as
      // negative.
      return timestamp_;
    }

    public static final int PLATFORM_FIELD_NUMBER = 3;
    private int platform_;
    /**
     * <code>optional int32 platform = 3;</code>
     * @return Whether the platform field is set.
     */
    @Override
    public boolean hasPlatform() {
      // Optional field; its absence does not affect isInitialized.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 platform = 3;</code>
     * @return The platform.
     */
    @Override
    public int getPlatform() {
      return platform_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing, 1
     * means complete. Caching is possible because the instance cannot change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Reads the cache first, so only the first call on an instance tests the bits.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only version and timestamp are required and platform may be missing. For example, bytes
      // holding only field 1 give false here, so parseFrom and build() reject such data.
      if (!hasVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimestamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each field only when its bit is set, in field-number order, then the unknown fields.
     * The bytes written must add up to getSerializedSize, which callers use to size buffers before
     * calling this.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // int32 encoding: a negative version is written as a ten-byte varint.
        output.writeInt32(1, version_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // uint32 encoding treats the int as unsigned, so -1 is written as the five-byte varint for
        // 4294967295.
        output.writeUInt32(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, platform_);
      }
      // Unknown fields go last, after the known ones.
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, where -1 means not computed; the instance is immutable, so the first
     * result stays valid. Example: version 1 and timestamp 100 set, platform unset, gives 2 + 2 =
     * 4 bytes, because each field costs one tag byte and one value byte for values under 128.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts the one-byte tag plus the varint. Every field number here is under 16, so each
        // tag fits in one byte; version -1 costs 1 + 10 = 11 bytes.
        size += CodedOutputStream
          .computeInt32Size(1, version_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Timestamp -1 costs 1 + 5 = 6 bytes here, because the value is treated as 4294967295
        // rather than sign-extended.
        size += CodedOutputStream
          .computeUInt32Size(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, platform_);
      }
      // writeTo also emits the unknown fields, so they must be counted too.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Equality needs matching presence for each field and, for present fields, matching values,
     * plus equal unknown fields. A Header with version set to 0 is not equal to one with version
     * unset, although both return 0 from getVersion.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other class go to the library's generic comparison.
      if (!(obj instanceof Header)) {
        return super.equals(obj);
      }
      Header other = (Header) obj;

      // Presence is compared first; values are compared only when both sides have the field.
      if (hasVersion() != other.hasVersion()) return false;
      if (hasVersion()) {
        if (getVersion()
            != other.getVersion()) return false;
      }
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (getTimestamp()
            != other.getTimestamp()) return false;
      }
      if (hasPlatform() != other.hasPlatform()) return false;
      if (hasPlatform()) {
        if (getPlatform()
            != other.getPlatform()) return false;
      }
      // Two Headers with identical known fields still differ if they carry different unknown
      // fields.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes the descriptor, each present field's number and value, and the unknown fields using
     * fixed multipliers; the int arithmetic wraps on overflow. The result is cached in
     * memoizedHashCode, where 0 means not yet computed, so a hash that comes out as exactly 0 is
     * recomputed on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Seeding with the descriptor's hash means equal field values in different message types do
      // not start from the same number.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasVersion()) {
        // Mixing in the field number helps keep version 3 and platform 3 from hashing alike.
        hash = (37 * hash) + VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getVersion();
      }
      if (hasTimestamp()) {
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getTimestamp();
      }
      if (hasPlatform()) {
        hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
        hash = (53 * hash) + getPlatform();
      }
      // Unknown fields are part of equals, so they are hashed too, which keeps equal objects'
      // hashes equal.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload on in-memory data goes through PARSER, which calls parsePartialFrom
     * and then throws if isInitialized is false. Bytes lacking version or timestamp therefore
     * raise InvalidProtocolBufferException instead of returning a partial Header.
     */
    public static Header parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Same as the overload above, but passes the registry on to parseUnknownField; since no
     * extensions are declared, unmatched tags still end up in unknownFields.
     */
    public static Header parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * ByteString input is read in place by the parser; the same required-field check applies.
     */
    public static Header parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Header parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form. An empty array holds no version or timestamp, so it fails the
     * required-field check rather than giving a default Header.
     */
    public static Header parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Header parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms go through parseWithIOException, so a plain read failure surfaces as
     * IOException instead of being wrapped. The parser reads until the stream ends, so the stream
     * must hold exactly one Header.
     */
    public static Header parseFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Header parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several Headers can
     * follow each other in one stream. It returns null when the stream is already at its end.
     */
    public static Header parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Header parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * With a CodedInputStream, parsing stops at tag 0 or an end-group tag; any limit the caller
     * has pushed on the stream decides where tag 0 appears.
     */
    public static Header parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Header parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Type-generic entry used by reflection code; same result as newBuilder().
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, whose toBuilder returns a fresh empty Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every set field and the unknown fields of prototype into a new Builder; later edits
     * to the builder leave prototype, which is immutable, as it was.
     */
    public static Builder newBuilder(Header prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance goes straight to an empty Builder, since merging it would change
     * nothing; any other instance is merged field by field.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder linked to a parent builder, so this builder's onChanged calls notify that
     * parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.wanlu.app.proto.Header}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.wanlu.app.proto.Header)
        HeaderOrBuilder {
      /**
       * Static descriptor access on the Builder; the same descriptor as Header.getDescriptor.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Wanlu.internal_static_com_wanlu_app_proto_Header_descriptor;
      }

      /**
       * Same accessor table as Header; reflective setField calls on a Builder resolve to setters
       * such as setVersion through it.
       */
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Wanlu.internal_static_com_wanlu_app_proto_Header_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Header.class, Builder.class);
      }

      /**
       * Top-level builder with no parent to notify.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Child builder: change notifications go to parent.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Header has no message-typed fields, so even when the library flag alwaysUseFieldBuilders
       * is on there is no nested builder to create.
       */
      private void maybeForceBuilderInitialization() {
        if (Header.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every value to zero and clears each presence bit, so the builder matches a new one;
       * super.clear() also drops the unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        platform_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Wanlu.internal_static_com_wanlu_app_proto_Header_descriptor;
      }

      @Override
      public Header getDefaultInstanceForType() {
        return Header.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if version or timestamp is missing. For example,
       * newBuilder().setVersion(1).build() fails because bit 0x2 is clear.
       */
      @Override
      public Header build() {
        Header result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates a Header without the required-field check. Values are copied unconditionally, but
       * a presence bit is copied only when it is set, so an unset field arrives as absent with
       * value 0.
       */
      @Override
      public Header buildPartial() {
        Header result = new Header(this);
        int from_bitField0_ = bitField0_;
        // Built up from zero, so the result gets only the bits tested below.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.version_ = version_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.platform_ = platform_;
        // Assigned after all values, so the result's bits describe the values just copied.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean; the next edit then sends one change notification to any parent.
        onBuilt();
        return result;
      }

      /**
       * Produces an independent Builder holding the same set fields, using the base class.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Reflective setter: the base class finds the field in the accessor table and calls the
       * matching typed setter, for example setVersion.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      /**
       * Reflective clear; ends in the typed clear method, for example clearTimestamp.
       */
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      /**
       * Header declares no oneof, so this only forwards to the base class.
       */
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      /**
       * Header has no repeated fields; this only forwards to the base class.
       */
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Sends a Header to the typed field-by-field merge; any other message goes through the base
       * class's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Header) {
          return mergeFrom((Header)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overlay merge: each field set on other overwrites this builder's value, and fields unset
       * on other keep their current value. For example, a builder with version 1 and platform 5
       * merged with an other holding only version 2 ends with version 2 and platform 5.
       */
      public Builder mergeFrom(Header other) {
        // Identity check: merging the default instance changes nothing, so it returns without
        // notifying any parent.
        if (other == Header.getDefaultInstance()) return this;
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        // Unknown fields are combined with the existing ones, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same required-field rule as Header.isInitialized, but not cached, because a builder can
       * still change.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasVersion()) {
          return false;
        }
        if (!hasTimestamp()) {
          return false;
        }
        return true;
      }

      /**
       * Parses one Header from input and merges it in. On failure, the fields read before the
       * error are still merged in the finally block, and the underlying IOException is rethrown
       * when the parse error wrapped one.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Header parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, so input lacking timestamp merges
          // here without error; build() checks later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parsing constructor attached itself to the exception before throwing, so this is
          // the partly filled Header.
          parsedMessage = (Header) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            // Runs only when some message was obtained, either complete or unfinished.
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The Builder's own presence bits, with the same layout as Header's: 0x1 version, 0x2
       * timestamp, 0x4 platform.
       */
      private int bitField0_;

      private int version_;
      /**
       * <code>required int32 version = 1;</code>
       * @return Whether the version field is set.
       */
      @Override
      public boolean hasVersion() {
        // Reflects the builder's current state, so it can change after each setter or clear call.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 version = 1;</code>
       * @return The version.
       */
      @Override
      public int getVersion() {
        return version_;
      }
      /**
       * <code>required int32 version = 1;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        // Sets the presence bit together with the value, so hasVersion becomes true even for 0;
        // onChanged notifies any parent builder.
        bitField0_ |= 0x00000001;
        version_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 version = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        // Clears presence as well as the value, so build() fails again until version is set.
        bitField0_ = (bitField0_ & ~0x00000001);
        version_ = 0;
        onChanged();
        return this;
      }

      private int timestamp_;
      /**
       * <code>required uint32 timestamp = 2;</code>
       * @return Whether the timestamp field is set.
       */
      @Override
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required uint32 timestamp = 2;</code>
       * @return The timestamp.
       */
      @Override
      public int getTimestamp() {
        return timestamp_;
      }
      /**
       * <code>required uint32 timestamp = 2;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(int value) {
        // Takes the raw 32 bits. For values above Integer.MAX_VALUE, pass the cast: (int)
        // 3000000000L stores -1294967296, which writeTo sends as 3000000000.
        bitField0_ |= 0x00000002;
        timestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 timestamp = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        // Clearing the required timestamp makes isInitialized and build() fail until it is set
        // again.
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0;
        onChanged();
        return this;
      }

      private int platform_;
      /**
       * <code>optional int32 platform = 3;</code>
       * @return Whether the platform field is set.
       */
      @Override
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 platform = 3;</code>
       * @return The platform.
       */
      @Override
      public int getPlatform() {
        return platform_;
      }
      /**
       * <code>optional int32 platform = 3;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatform(int value) {
        // Optional field: leaving it unset does not affect build().
        bitField0_ |= 0x00000004;
        platform_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 platform = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {
        // Leaves platform absent, so writeTo omits field 3.
        bitField0_ = (bitField0_ & ~0x00000004);
        platform_ = 0;
        onChanged();
        return this;
      }
      /**
       * Replaces the whole unknown-field set, unlike mergeUnknownFields below, which combines
       * them.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Adds the given unknown fields to the existing ones; mergeFrom(Header) uses this to carry
       * over the other message's unknown fields.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.wanlu.app.proto.Header)
    }

    // @@protoc_insertion_point(class_scope:com.wanlu.app.proto.Header)
    private static final Header DEFAULT_INSTANCE;
    static {
      // Shared empty instance: every value is zero and no bit is set. newBuilder, toBuilder and
      // mergeFrom compare against it by identity.
      DEFAULT_INSTANCE = new Header();
    }

    /**
     * Never null; the same object is returned on every call.
     */
    public static Header getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Both parser() and getParserForType() return this object. Its parsePartialFrom builds through
     * the parsing constructor, and the inherited parseFrom methods add the required-field check on
     * top.
     */
    @Deprecated
    public static final Parser<Header>
        PARSER = new AbstractParser<Header>() {
      @Override
      public Header parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each call constructs a new Header from the stream; on error, the exception carries the
        // unfinished message.
        return new Header(input, extensionRegistry);
      }
    };

    /**
     * Preferred accessor for the same shared parser object.
     */
    public static Parser<Header> parser() {
      return PARSER;
    }

    @Override
    public Parser<Header> getParserForType() {
      return PARSER;
    }

    @Override
    public Header getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view of ActStart and its Builder. getDevicedata never returns null and gives DeviceData's
   * default instance when the field is absent, so use hasDevicedata to tell absence from an empty
   * value.
   */
  public interface ActStartOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.wanlu.app.proto.ActStart)
      MessageOrBuilder {

    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return Whether the timestampoffset field is set.
     */
    boolean hasTimestampoffset();
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return The timestampoffset.
     */
    int getTimestampoffset();

    /**
     * <code>required int32 acttype = 2;</code>
     * @return Whether the acttype field is set.
     */
    boolean hasActtype();
    /**
     * <code>required int32 acttype = 2;</code>
     * @return The acttype.
     */
    int getActtype();

    /**
     * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
     * @return Whether the devicedata field is set.
     */
    boolean hasDevicedata();
    /**
     * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
     * @return The devicedata.
     */
    DeviceData getDevicedata();
    /**
     * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
     */
    DeviceDataOrBuilder getDevicedataOrBuilder();
  }
  /**
   * Protobuf type {@code com.wanlu.app.proto.ActStart}
   */
  public static final class ActStart extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.wanlu.app.proto.ActStart)
      ActStartOrBuilder {
  /**
   * Fixed serialization version for this class; the library base class handles Java serialization.
   */
  private static final long serialVersionUID = 0L;
    // Use ActStart.newBuilder() to construct.
    private ActStart(GeneratedMessageV3.Builder<?> builder) {
      // Builder path: buildPartial copies the scalar values, the nested DeviceData and the
      // presence bits after this call.
      super(builder);
    }
    /**
     * No assignment for devicedata_: it stays null until set, and the getters map null to
     * DeviceData's default instance.
     */
    private ActStart() {
      timestampoffset_ = 0;
      acttype_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor called by PARSER. It reads tags until tag 0 or an end-group tag. Scalar
     * fields take the last value seen, while repeated occurrences of devicedata are merged
     * together.
     */
    private ActStart(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read; the registry is also passed to the
      // nested DeviceData parse.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects unmatched fields; it is assigned in the finally block, so the unfinished message
      // keeps them too.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Tag = field number << 3 | wire type; 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unmatched tags, including known numbers sent with an unexpected wire type, are
              // kept as unknown fields; a false result means an end-group tag and stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint gives tag 8; the uint32 value is kept as raw bits, so values
            // above Integer.MAX_VALUE read as negative.
            case 8: {
              bitField0_ |= 0x00000001;
              timestampoffset_ = input.readUInt32();
              break;
            }
            // Field 2 as a varint gives tag 16; acttype is int32, so negative values arrive
            // sign-extended in ten bytes.
            case 16: {
              bitField0_ |= 0x00000002;
              acttype_ = input.readInt32();
              break;
            }
            // Field 3 with wire type 2 (length-delimited) gives tag 3 << 3 | 2 = 26. If devicedata
            // appeared earlier in the stream, the new occurrence is merged into the old one
            // instead of replacing it. For example, a first copy with id 1 and devicetype 4
            // followed by a second with only id 2 gives id 2 and devicetype 4.
            case 26: {
              DeviceData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Taken from the earlier value before readMessage overwrites devicedata_.
                subBuilder = devicedata_.toBuilder();
              }
              // Reads the length prefix, then parses exactly that many bytes as DeviceData with
              // parsePartialFrom, so a nested value lacking id does not fail here; the outer
              // isInitialized catches it later.
              devicedata_ = input.readMessage(DeviceData.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(devicedata_);
                // buildPartial rather than build, so a merged value missing id does not throw
                // during parsing.
                devicedata_ = subBuilder.buildPartial();
              }
              // Set after the merge, so the check above saw whether an earlier copy existed.
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed ActStart, including any nested value already read, to the
        // exception.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so the gathered unknown fields are kept on either
        // path.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor prepared by the outer static block, at index 1 of the file's message types.
      return Wanlu.internal_static_com_wanlu_app_proto_ActStart_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Maps the three descriptor fields to the methods of ActStart and its Builder; for
      // devicedata this includes the nested-builder accessor.
      return Wanlu.internal_static_com_wanlu_app_proto_ActStart_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ActStart.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 timestampoffset, 0x2 acttype, 0x4 devicedata.
     */
    private int bitField0_;
    public static final int TIMESTAMPOFFSET_FIELD_NUMBER = 1;
    private int timestampoffset_;
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return Whether the timestampoffset field is set.
     */
    @Override
    public boolean hasTimestampoffset() {
      // Required field; isInitialized returns false while this is false.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return The timestampoffset.
     */
    @Override
    public int getTimestampoffset() {
      // Raw uint32 bits in a Java int; use Integer.toUnsignedLong for values above
      // Integer.MAX_VALUE.
      return timestampoffset_;
    }

    public static final int ACTTYPE_FIELD_NUMBER = 2;
    private int acttype_;
    /**
     * <code>required int32 acttype = 2;</code>
     * @return Whether the acttype field is set.
     */
    @Override
    public boolean hasActtype() {
      // Required field alongside timestampoffset.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 acttype = 2;</code>
     * @return The acttype.
     */
    @Override
    public int getActtype() {
      return acttype_;
    }

    public static final int DEVICEDATA_FIELD_NUMBER = 3;
    /**
     * Null when absent on a built or parsed instance; the getters substitute the default instance.
     */
    private DeviceData devicedata_;
    /**
     * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
     * @return Whether the devicedata field is set.
     */
    @Override
    public boolean hasDevicedata() {
      // Uses the bit, not a null check, so it matches what writeTo emits.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
     * @return The devicedata.
     */
    @Override
    public DeviceData getDevicedata() {
      // Returns DeviceData's default instance rather than null when the field is unset, so a
      // chained call such as getDevicedata().getId() gives 0 instead of throwing.
      return devicedata_ == null ? DeviceData.getDefaultInstance() : devicedata_;
    }
    /**
     * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
     */
    @Override
    public DeviceDataOrBuilder getDevicedataOrBuilder() {
      // On the immutable message, the stored value is itself the OrBuilder view, so no copy is
      // made.
      return devicedata_ == null ? DeviceData.getDefaultInstance() : devicedata_;
    }

    /**
     * Cache for isInitialized: -1 unknown, 0 incomplete, 1 complete; valid because the message,
     * including its nested value, cannot change.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Both scalars are required. Beyond that, a present devicedata must itself have id; an
      // absent devicedata is not checked.
      if (!hasTimestampoffset()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasActtype()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // For example, acttype and timestampoffset set plus a DeviceData holding only devicetype
      // gives false here, because the nested id is missing.
      if (hasDevicedata()) {
        if (!getDevicedata().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in number order, each only when its bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // uint32 encoding: -1 goes out as the five-byte varint for 4294967295.
        output.writeUInt32(1, timestampoffset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, acttype_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // writeMessage emits tag 26, the nested message's size as a varint, and then its bytes;
        // the size comes from DeviceData.getSerializedSize, which caches it.
        output.writeMessage(3, getDevicedata());
      }
      // Retained unknown fields follow the known ones.
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, where -1 means not computed.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // For example, timestampoffset 5 and acttype 2 cost 2 bytes each: one tag byte and one value
      // byte.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt32Size(1, timestampoffset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, acttype_);
      }
      // For a DeviceData holding only id 7, the nested size is 2 bytes; adding 1 length byte and 1
      // tag byte gives 4.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, getDevicedata());
      }
      // Counted because writeTo also writes them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence and values must match field by field, the nested DeviceData is compared with its
     * own equals, and unknown fields must be equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other classes fall back to the library's generic comparison.
      if (!(obj instanceof ActStart)) {
        return super.equals(obj);
      }
      ActStart other = (ActStart) obj;

      if (hasTimestampoffset() != other.hasTimestampoffset()) return false;
      if (hasTimestampoffset()) {
        if (getTimestampoffset()
            != other.getTimestampoffset()) return false;
      }
      if (hasActtype() != other.hasActtype()) return false;
      if (hasActtype()) {
        if (getActtype()
            != other.getActtype()) return false;
      }
      // An absent devicedata and one set to an empty DeviceData differ here, because their
      // presence bits differ.
      if (hasDevicedata() != other.hasDevicedata()) return false;
      if (hasDevicedata()) {
        // Nested comparison: DeviceData.equals checks its own presence bits, values and unknown
        // fields.
        if (!getDevicedata()
            .equals(other.getDevicedata())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Same mixing scheme as the other types; cached in memoizedHashCode with 0 meaning not
     * computed, so a hash of exactly 0 is recomputed each time.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Seeds with the descriptor's hash, so equal field values in different message types start
      // from different numbers.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTimestampoffset()) {
        hash = (37 * hash) + TIMESTAMPOFFSET_FIELD_NUMBER;
        hash = (53 * hash) + getTimestampoffset();
      }
      if (hasActtype()) {
        hash = (37 * hash) + ACTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getActtype();
      }
      if (hasDevicedata()) {
        hash = (37 * hash) + DEVICEDATA_FIELD_NUMBER;
        // Uses the nested message's own hash, which that message caches.
        hash = (53 * hash) + getDevicedata().hashCode();
      }
      // Unknown fields are hashed, matching their part in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The inherited parseFrom also runs isInitialized, so the required-field check covers the
     * nested DeviceData; data whose devicedata lacks id is rejected.
     */
    public static ActStart parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Registry is passed on to both the outer and the nested parse.
     */
    public static ActStart parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads from a ByteString with the same required-field check as the other forms.
     */
    public static ActStart parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActStart parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * An empty array fails because timestampoffset and acttype are missing.
     */
    public static ActStart parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActStart parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream must hold one ActStart and nothing after it; parsing runs to the end of the
     * stream.
     */
    public static ActStart parseFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ActStart parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed form for streams holding several messages; returns null when the stream is
     * already at its end.
     */
    public static ActStart parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ActStart parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parsing stops at tag 0 or an end-group tag, so any limit the caller pushed on the stream
     * decides where this ActStart ends.
     */
    public static ActStart parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ActStart parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which yields an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies all set fields of prototype, merging its devicedata into the new builder through
     * mergeDevicedata.
     */
    public static Builder newBuilder(ActStart prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gives a fresh Builder directly; other instances are merged in.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a child Builder that notifies parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.wanlu.app.proto.ActStart}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.wanlu.app.proto.ActStart)
        ActStartOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as ActStart.getDescriptor.
        return Wanlu.internal_static_com_wanlu_app_proto_ActStart_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Shared with ActStart; also gives reflection access to getDevicedataBuilder.
        return Wanlu.internal_static_com_wanlu_app_proto_ActStart_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ActStart.class, Builder.class);
      }

      /**
       * Top-level builder; no parent is notified of changes.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Child builder wired to parent before any field builder is created.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library flag alwaysUseFieldBuilders is on, the DeviceData field builder is
        // created up front instead of on the first call that needs it.
        if (ActStart.alwaysUseFieldBuilders) {
          getDevicedataFieldBuilder();
        }
      }
      /**
       * Resets both scalars to zero and drops the nested value, clearing all three bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        timestampoffset_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        acttype_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        // With no field builder yet, the stored message is simply dropped; otherwise clearing goes
        // through the field builder, which resets its value to the default.
        if (devicedataBuilder_ == null) {
          devicedata_ = null;
        } else {
          devicedataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Wanlu.internal_static_com_wanlu_app_proto_ActStart_descriptor;
      }

      @Override
      public ActStart getDefaultInstanceForType() {
        return ActStart.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when timestampoffset or acttype is missing, or when a
       * present devicedata lacks id.
       */
      @Override
      public ActStart build() {
        ActStart result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builds without the required-field check. Scalars are copied unconditionally, and presence
       * bits only when set.
       */
      @Override
      public ActStart buildPartial() {
        ActStart result = new ActStart(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestampoffset_ = timestampoffset_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.acttype_ = acttype_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // Reads devicedata from the field builder when one exists; that library call builds the
        // nested value partially, so a missing nested id is caught only by the outer isInitialized
        // check.
        if (devicedataBuilder_ == null) {
          result.devicedata_ = devicedata_;
        } else {
          result.devicedata_ = devicedataBuilder_.build();
        }
        // Assigned last, so the result's bits describe the values copied above.
        result.bitField0_ = to_bitField0_;
        // Marks this builder clean; the next edit sends one notification to any parent.
        onBuilt();
        return result;
      }

      /**
       * Independent copy using the base class; the copy does not share this builder's field
       * builder.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Reflective setter resolved through the accessor table, for example to setActtype or
       * setDevicedata.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      /**
       * ActStart declares no oneof; this only forwards.
       */
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      /**
       * No repeated fields exist here; this only forwards to the base class.
       */
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Another ActStart takes the typed merge below; other message types use the base class's
       * reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ActStart) {
          return mergeFrom((ActStart)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars are overwritten by other's set values, while devicedata is merged field by field
       * through mergeDevicedata instead of being replaced.
       */
      public Builder mergeFrom(ActStart other) {
        // Identity check against the shared empty instance; merging it changes nothing.
        if (other == ActStart.getDefaultInstance()) return this;
        if (other.hasTimestampoffset()) {
          setTimestampoffset(other.getTimestampoffset());
        }
        if (other.hasActtype()) {
          setActtype(other.getActtype());
        }
        if (other.hasDevicedata()) {
          mergeDevicedata(other.getDevicedata());
        }
        // Unknown fields are combined with the existing ones.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same rules as ActStart.isInitialized, without caching; getDevicedata reads from the field
       * builder when one exists.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasTimestampoffset()) {
          return false;
        }
        if (!hasActtype()) {
          return false;
        }
        if (hasDevicedata()) {
          if (!getDevicedata().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses and merges one ActStart. The partial result is merged even on failure, and the
       * original IOException is rethrown if the error wrapped one.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ActStart parsedMessage = null;
        try {
          // Skips the required-field check; build() applies it later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parsing constructor attached itself to the exception, so the fields read so far
          // are recovered here.
          parsedMessage = (ActStart) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 timestampoffset, 0x2 acttype, 0x4 devicedata.
       */
      private int bitField0_;

      private int timestampoffset_;
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return Whether the timestampoffset field is set.
       */
      @Override
      public boolean hasTimestampoffset() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return The timestampoffset.
       */
      @Override
      public int getTimestampoffset() {
        return timestampoffset_;
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @param value The timestampoffset to set.
       * @return This builder for chaining.
       */
      public Builder setTimestampoffset(int value) {
        // Marks presence first, so even 0 counts as set for the required check.
        bitField0_ |= 0x00000001;
        timestampoffset_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestampoffset() {
        // Clearing the required field makes build() fail again.
        bitField0_ = (bitField0_ & ~0x00000001);
        timestampoffset_ = 0;
        onChanged();
        return this;
      }

      private int acttype_;
      /**
       * <code>required int32 acttype = 2;</code>
       * @return Whether the acttype field is set.
       */
      @Override
      public boolean hasActtype() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 acttype = 2;</code>
       * @return The acttype.
       */
      @Override
      public int getActtype() {
        return acttype_;
      }
      /**
       * <code>required int32 acttype = 2;</code>
       * @param value The acttype to set.
       * @return This builder for chaining.
       */
      public Builder setActtype(int value) {
        // Sets the value and its bit; onChanged forwards the change to any parent builder.
        bitField0_ |= 0x00000002;
        acttype_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 acttype = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearActtype() {
        // Clears both the bit and the value; build() then fails until acttype is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        acttype_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the nested value only while no field builder exists. getDevicedataFieldBuilder moves
       * it into devicedataBuilder_ and sets this to null, and from then on the field builder owns
       * the value.
       */
      private DeviceData devicedata_;
      /**
       * Created lazily by getDevicedataFieldBuilder; once it exists, every devicedata accessor
       * goes through it.
       */
      private SingleFieldBuilderV3<
          DeviceData, DeviceData.Builder, DeviceDataOrBuilder> devicedataBuilder_;
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       * @return Whether the devicedata field is set.
       */
      public boolean hasDevicedata() {
        // Reads the bit, which setters, merges and getDevicedataBuilder set and clearDevicedata
        // clears.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       * @return The devicedata.
       */
      public DeviceData getDevicedata() {
        // Without a field builder, null maps to the default instance; with one, its current
        // message is returned, built from any pending child edits.
        if (devicedataBuilder_ == null) {
          return devicedata_ == null ? DeviceData.getDefaultInstance() : devicedata_;
        } else {
          return devicedataBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      public Builder setDevicedata(DeviceData value) {
        // Null is rejected on the direct path before anything changes; the field-builder path
        // hands the value to SingleFieldBuilderV3.setMessage. Either way bit 0x4 is set.
        if (devicedataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          devicedata_ = value;
          onChanged();
        } else {
          devicedataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      public Builder setDevicedata(
          DeviceData.Builder builderForValue) {
        // Calls builderForValue.build(), which throws if that DeviceData builder lacks id. The
        // passed builder is not kept, so later edits to it do not reach this ActStart builder.
        if (devicedataBuilder_ == null) {
          devicedata_ = builderForValue.build();
          onChanged();
        } else {
          devicedataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      public Builder mergeDevicedata(DeviceData value) {
        // Merges into an existing non-default value, otherwise adopts value as given. For example,
        // a current value with id 1 and devicetype 4, merged with a value holding only id 2, gives
        // id 2 and devicetype 4; with nothing set yet the result is just id 2.
        if (devicedataBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              devicedata_ != null &&
              devicedata_ != DeviceData.getDefaultInstance()) {
            // buildPartial, so merging a value without id does not throw here.
            devicedata_ =
              DeviceData.newBuilder(devicedata_).mergeFrom(value).buildPartial();
          } else {
            devicedata_ = value;
          }
          onChanged();
        } else {
          // With a field builder, the merge happens in place, so any child builder already handed
          // out sees the merged fields.
          devicedataBuilder_.mergeFrom(value);
        }
        // The bit is set on both paths, so merging even an empty DeviceData makes the field
        // present.
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      public Builder clearDevicedata() {
        // Drops the value or resets the field builder, then clears bit 0x4 so writeTo omits field
        // 3.
        if (devicedataBuilder_ == null) {
          devicedata_ = null;
          onChanged();
        } else {
          devicedataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      public DeviceData.Builder getDevicedataBuilder() {
        // Marks devicedata present before any edit, so calling this alone makes hasDevicedata true
        // and build() then requires the nested id. Edits on the returned builder reach this
        // builder through the field builder's parent link.
        bitField0_ |= 0x00000004;
        onChanged();
        return getDevicedataFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      public DeviceDataOrBuilder getDevicedataOrBuilder() {
        // Returns the live child builder when one exists, so reads reflect edits that have not
        // been built yet.
        if (devicedataBuilder_ != null) {
          return devicedataBuilder_.getMessageOrBuilder();
        } else {
          return devicedata_ == null ?
              DeviceData.getDefaultInstance() : devicedata_;
        }
      }
      /**
       * <code>optional .com.wanlu.app.proto.DeviceData devicedata = 3;</code>
       */
      private SingleFieldBuilderV3<
          DeviceData, DeviceData.Builder, DeviceDataOrBuilder> 
          getDevicedataFieldBuilder() {
        // The first call wraps the current value, or the default, in a SingleFieldBuilderV3 that
        // has this builder as parent and starts with this builder's clean state. It then nulls
        // devicedata_ so that the value has a single owner.
        if (devicedataBuilder_ == null) {
          devicedataBuilder_ = new SingleFieldBuilderV3<
              DeviceData, DeviceData.Builder, DeviceDataOrBuilder>(
                  getDevicedata(),
                  getParentForChildren(),
                  isClean());
          devicedata_ = null;
        }
        return devicedataBuilder_;
      }
      /**
       * Replaces the unknown-field set wholesale; mergeUnknownFields below combines instead.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.wanlu.app.proto.ActStart)
    }

    // @@protoc_insertion_point(class_scope:com.wanlu.app.proto.ActStart)
    private static final ActStart DEFAULT_INSTANCE;
    static {
      // Empty shared instance: no bits set and devicedata_ null; identity comparisons in
      // newBuilder and mergeFrom rely on it being one object.
      DEFAULT_INSTANCE = new ActStart();
    }

    public static ActStart getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The same object is returned by parser() and getParserForType(); the inherited parseFrom
     * methods add the required-field check to parsePartialFrom.
     */
    @Deprecated
    public static final Parser<ActStart>
        PARSER = new AbstractParser<ActStart>() {
      @Override
      public ActStart parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Constructs a new ActStart from the stream; on error, the exception carries the
        // unfinished message.
        return new ActStart(input, extensionRegistry);
      }
    };

    /**
     * Accessor for the shared parser object.
     */
    public static Parser<ActStart> parser() {
      return PARSER;
    }

    @Override
    public Parser<ActStart> getParserForType() {
      return PARSER;
    }

    @Override
    public ActStart getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view of ActEnd and its Builder. recordid can be read as a String or as its UTF-8 bytes,
   * and the two getters convert between the forms on demand.
   */
  public interface ActEndOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.wanlu.app.proto.ActEnd)
      MessageOrBuilder {

    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return Whether the timestampoffset field is set.
     */
    boolean hasTimestampoffset();
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return The timestampoffset.
     */
    int getTimestampoffset();

    /**
     * <code>required string recordid = 2;</code>
     * @return Whether the recordid field is set.
     */
    boolean hasRecordid();
    /**
     * <code>required string recordid = 2;</code>
     * @return The recordid.
     */
    String getRecordid();
    /**
     * <code>required string recordid = 2;</code>
     * @return The bytes for recordid.
     */
    ByteString
        getRecordidBytes();

    /**
     * <code>optional uint32 totalascent = 3;</code>
     * @return Whether the totalascent field is set.
     */
    boolean hasTotalascent();
    /**
     * <code>optional uint32 totalascent = 3;</code>
     * @return The totalascent.
     */
    int getTotalascent();

    /**
     * <code>optional int32 totaldistance = 4;</code>
     * @return Whether the totaldistance field is set.
     */
    boolean hasTotaldistance();
    /**
     * <code>optional int32 totaldistance = 4;</code>
     * @return The totaldistance.
     */
    int getTotaldistance();

    /**
     * <code>optional int32 totalelapsedtime = 5;</code>
     * @return Whether the totalelapsedtime field is set.
     */
    boolean hasTotalelapsedtime();
    /**
     * <code>optional int32 totalelapsedtime = 5;</code>
     * @return The totalelapsedtime.
     */
    int getTotalelapsedtime();

    /**
     * <code>optional int32 totaltime = 6;</code>
     * @return Whether the totaltime field is set.
     */
    boolean hasTotaltime();
    /**
     * <code>optional int32 totaltime = 6;</code>
     * @return The totaltime.
     */
    int getTotaltime();

    /**
     * <code>optional uint32 totalcalories = 7;</code>
     * @return Whether the totalcalories field is set.
     */
    boolean hasTotalcalories();
    /**
     * <code>optional uint32 totalcalories = 7;</code>
     * @return The totalcalories.
     */
    int getTotalcalories();

    /**
     * <code>optional uint32 maxpower = 8;</code>
     * @return Whether the maxpower field is set.
     */
    boolean hasMaxpower();
    /**
     * <code>optional uint32 maxpower = 8;</code>
     * @return The maxpower.
     */
    int getMaxpower();

    /**
     * <code>optional int32 maxspeed = 9;</code>
     * @return Whether the maxspeed field is set.
     */
    boolean hasMaxspeed();
    /**
     * <code>optional int32 maxspeed = 9;</code>
     * @return The maxspeed.
     */
    int getMaxspeed();

    /**
     * <code>optional uint32 maxcadence = 10;</code>
     * @return Whether the maxcadence field is set.
     */
    boolean hasMaxcadence();
    /**
     * <code>optional uint32 maxcadence = 10;</code>
     * @return The maxcadence.
     */
    int getMaxcadence();

    /**
     * <code>optional uint32 maxheart = 11;</code>
     * @return Whether the maxheart field is set.
     */
    boolean hasMaxheart();
    /**
     * <code>optional uint32 maxheart = 11;</code>
     * @return The maxheart.
     */
    int getMaxheart();

    /**
     * <code>optional uint32 avgcadence = 12;</code>
     * @return Whether the avgcadence field is set.
     */
    boolean hasAvgcadence();
    /**
     * <code>optional uint32 avgcadence = 12;</code>
     * @return The avgcadence.
     */
    int getAvgcadence();

    /**
     * <code>optional int32 avgspeed = 13;</code>
     * @return Whether the avgspeed field is set.
     */
    boolean hasAvgspeed();
    /**
     * <code>optional int32 avgspeed = 13;</code>
     * @return The avgspeed.
     */
    int getAvgspeed();

    /**
     * <code>optional uint32 avgpower = 14;</code>
     * @return Whether the avgpower field is set.
     */
    boolean hasAvgpower();
    /**
     * <code>optional uint32 avgpower = 14;</code>
     * @return The avgpower.
     */
    int getAvgpower();

    /**
     * <code>optional uint32 avgheart = 15;</code>
     * @return Whether the avgheart field is set.
     */
    boolean hasAvgheart();
    /**
     * <code>optional uint32 avgheart = 15;</code>
     * @return The avgheart.
     */
    int getAvgheart();
  }
  /**
   * Protobuf type {@code com.wanlu.app.proto.ActEnd}
   */
  public static final class ActEnd extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.wanlu.app.proto.ActEnd)
      ActEndOrBuilder {
  /**
   * Fixed serialization version; the base class handles Java serialization.
   */
  private static final long serialVersionUID = 0L;
    // Use ActEnd.newBuilder() to construct.
    private ActEnd(GeneratedMessageV3.Builder<?> builder) {
      // Builder path: buildPartial copies all fifteen values and their bits onto the result.
      super(builder);
    }
    /**
     * recordid_ starts as an empty String, and timestampoffset and the thirteen optional numeric
     * fields start at zero, with no bits set.
     */
    private ActEnd() {
      timestampoffset_ = 0;
      recordid_ = "";
      totalascent_ = 0;
      totaldistance_ = 0;
      totalelapsedtime_ = 0;
      totaltime_ = 0;
      totalcalories_ = 0;
      maxpower_ = 0;
      maxspeed_ = 0;
      maxcadence_ = 0;
      maxheart_ = 0;
      avgcadence_ = 0;
      avgspeed_ = 0;
      avgpower_ = 0;
      avgheart_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER. It loops over tags until tag 0 or an end-group tag; a
     * field repeated on the wire keeps its last value.
     */
    private ActEnd(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before reading begins.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unmatched fields collect here and are stored in the finally block on both the success and
      // failure paths.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unmatched tags, or known numbers with another wire type, are kept as unknown; a
              // false return means an end-group tag and stops parsing.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint gives tag 8; the uint32 is kept as raw bits.
            case 8: {
              bitField0_ |= 0x00000001;
              timestampoffset_ = input.readUInt32();
              break;
            }
            // Field 2 with wire type 2 gives tag 2 << 3 | 2 = 18. The raw bytes are stored without
            // UTF-8 decoding and getRecordid decodes them on first use, so invalid UTF-8 does not
            // fail parsing.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              recordid_ = bs;
              break;
            }
            // Field 3 as a varint gives tag 24; uint32, so large values read as negative ints.
            case 24: {
              bitField0_ |= 0x00000004;
              totalascent_ = input.readUInt32();
              break;
            }
            // Field 4 as a varint gives tag 4 << 3 = 32. Each later case adds 8 per field number,
            // up to 120 for field 15.
            case 32: {
              bitField0_ |= 0x00000008;
              // int32 field: negative distances arrive sign-extended and read back unchanged.
              totaldistance_ = input.readInt32();
              break;
            }
            // Field 5 gives tag 40; int32.
            case 40: {
              bitField0_ |= 0x00000010;
              totalelapsedtime_ = input.readInt32();
              break;
            }
            // Field 6 gives tag 48; int32.
            case 48: {
              bitField0_ |= 0x00000020;
              totaltime_ = input.readInt32();
              break;
            }
            // Field 7 gives tag 56; uint32, so the raw bits are kept.
            case 56: {
              bitField0_ |= 0x00000040;
              totalcalories_ = input.readUInt32();
              break;
            }
            // Field 8 gives tag 64; uint32.
            case 64: {
              bitField0_ |= 0x00000080;
              maxpower_ = input.readUInt32();
              break;
            }
            // Field 9 gives tag 72; int32, so negative values are allowed.
            case 72: {
              bitField0_ |= 0x00000100;
              maxspeed_ = input.readInt32();
              break;
            }
            // Field 10 gives tag 80; uint32.
            case 80: {
              bitField0_ |= 0x00000200;
              maxcadence_ = input.readUInt32();
              break;
            }
            // Field 11 gives tag 88; uint32.
            case 88: {
              bitField0_ |= 0x00000400;
              maxheart_ = input.readUInt32();
              break;
            }
            // Field 12 gives tag 96; uint32.
            case 96: {
              bitField0_ |= 0x00000800;
              avgcadence_ = input.readUInt32();
              break;
            }
            // Field 13 gives tag 104; int32.
            case 104: {
              bitField0_ |= 0x00001000;
              avgspeed_ = input.readInt32();
              break;
            }
            // Field 14 gives tag 112; uint32.
            case 112: {
              bitField0_ |= 0x00002000;
              avgpower_ = input.readUInt32();
              break;
            }
            // Field 15 gives tag 15 << 3 = 120, still one byte, since tags under 128 fit in a
            // single varint byte.
            case 120: {
              bitField0_ |= 0x00004000;
              avgheart_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed ActEnd to the exception so a merging caller can keep what was
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are stored on both the normal and the failing path.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor at index 2 of the file's message types, set by the outer static block.
      return Wanlu.internal_static_com_wanlu_app_proto_ActEnd_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Maps the fifteen descriptor fields to the methods of ActEnd and its Builder, including the
      // String and bytes forms of recordid.
      return Wanlu.internal_static_com_wanlu_app_proto_ActEnd_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ActEnd.class, Builder.class);
    }

    /**
     * Bit n-1 marks field n: 0x1 for timestampoffset through 0x4000 (bit 14) for avgheart, field
     * 15.
     */
    private int bitField0_;
    public static final int TIMESTAMPOFFSET_FIELD_NUMBER = 1;
    private int timestampoffset_;
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return Whether the timestampoffset field is set.
     */
    @Override
    public boolean hasTimestampoffset() {
      // Required field; its absence fails isInitialized.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return The timestampoffset.
     */
    @Override
    public int getTimestampoffset() {
      return timestampoffset_;
    }

    public static final int RECORDID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so that a form cached by one thread's
     * getter call becomes visible to other threads reading the same message.
     */
    private volatile Object recordid_;
    /**
     * <code>required string recordid = 2;</code>
     * @return Whether the recordid field is set.
     */
    @Override
    public boolean hasRecordid() {
      // Second required field; only the bit is checked, so a set recordid of any length, including
      // zero, counts.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string recordid = 2;</code>
     * @return The recordid.
     */
    @Override
    public String getRecordid() {
      // Decodes stored bytes as UTF-8 and caches the String only if the bytes are valid. Invalid
      // bytes decode with replacement characters and stay stored as bytes, so getRecordidBytes and
      // writeTo still return the original bytes.
      Object ref = recordid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The cache is skipped for invalid UTF-8, because the String would not encode back to the
        // same bytes.
        if (bs.isValidUtf8()) {
          recordid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string recordid = 2;</code>
     * @return The bytes for recordid.
     */
    @Override
    public ByteString
        getRecordidBytes() {
      // Encodes a stored String as UTF-8 and caches the ByteString in its place; the next
      // getRecordid call then decodes again.
      Object ref = recordid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        recordid_ = b;
        return b;
      } else {
        // Stored bytes are returned unchanged, even if they are not valid UTF-8.
        return (ByteString) ref;
      }
    }

    public static final int TOTALASCENT_FIELD_NUMBER = 3;
    private int totalascent_;
    /**
     * <code>optional uint32 totalascent = 3;</code>
     * @return Whether the totalascent field is set.
     */
    @Override
    public boolean hasTotalascent() {
      // Optional; absent means writeTo skips field 3.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 totalascent = 3;</code>
     * @return The totalascent.
     */
    @Override
    public int getTotalascent() {
      // Raw uint32 bits; values above Integer.MAX_VALUE read as negative.
      return totalascent_;
    }

    public static final int TOTALDISTANCE_FIELD_NUMBER = 4;
    private int totaldistance_;
    /**
     * <code>optional int32 totaldistance = 4;</code>
     * @return Whether the totaldistance field is set.
     */
    @Override
    public boolean hasTotaldistance() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 totaldistance = 4;</code>
     * @return The totaldistance.
     */
    @Override
    public int getTotaldistance() {
      // int32, so negative values come back as stored.
      return totaldistance_;
    }

    public static final int TOTALELAPSEDTIME_FIELD_NUMBER = 5;
    private int totalelapsedtime_;
    /**
     * <code>optional int32 totalelapsedtime = 5;</code>
     * @return Whether the totalelapsedtime field is set.
     */
    @Override
    public boolean hasTotalelapsedtime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 totalelapsedtime = 5;</code>
     * @return The totalelapsedtime.
     */
    @Override
    public int getTotalelapsedtime() {
      return totalelapsedtime_;
    }

    public static final int TOTALTIME_FIELD_NUMBER = 6;
    private int totaltime_;
    /**
     * <code>optional int32 totaltime = 6;</code>
     * @return Whether the totaltime field is set.
     */
    @Override
    public boolean hasTotaltime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 totaltime = 6;</code>
     * @return The totaltime.
     */
    @Override
    public int getTotaltime() {
      return totaltime_;
    }

    public static final int TOTALCALORIES_FIELD_NUMBER = 7;
    private int totalcalories_;
    /**
     * <code>optional uint32 totalcalories = 7;</code>
     * @return Whether the totalcalories field is set.
     */
    @Override
    public boolean hasTotalcalories() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional uint32 totalcalories = 7;</code>
     * @return The totalcalories.
     */
    @Override
    public int getTotalcalories() {
      // Raw uint32 bits in an int.
      return totalcalories_;
    }

    public static final int MAXPOWER_FIELD_NUMBER = 8;
    private int maxpower_;
    /**
     * <code>optional uint32 maxpower = 8;</code>
     * @return Whether the maxpower field is set.
     */
    @Override
    public boolean hasMaxpower() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 maxpower = 8;</code>
     * @return The maxpower.
     */
    @Override
    public int getMaxpower() {
      // Raw uint32 bits in an int.
      return maxpower_;
    }

    public static final int MAXSPEED_FIELD_NUMBER = 9;
    private int maxspeed_;
    /**
     * <code>optional int32 maxspeed = 9;</code>
     * @return Whether the maxspeed field is set.
     */
    @Override
    public boolean hasMaxspeed() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 maxspeed = 9;</code>
     * @return The maxspeed.
     */
    @Override
    public int getMaxspeed() {
      // int32; negative values are kept as sent.
      return maxspeed_;
    }

    public static final int MAXCADENCE_FIELD_NUMBER = 10;
    private int maxcadence_;
    /**
     * <code>optional uint32 maxcadence = 10;</code>
     * @return Whether the maxcadence field is set.
     */
    @Override
    public boolean hasMaxcadence() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional uint32 maxcadence = 10;</code>
     * @return The maxcadence.
     */
    @Override
    public int getMaxcadence() {
      return maxcadence_;
    }

    public static final int MAXHEART_FIELD_NUMBER = 11;
    private int maxheart_;
    /**
     * <code>optional uint32 maxheart = 11;</code>
     * @return Whether the maxheart field is set.
     */
    @Override
    public boolean hasMaxheart() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional uint32 maxheart = 11;</code>
     * @return The maxheart.
     */
    @Override
    public int getMaxheart() {
      // Raw uint32 bits in an int.
      return maxheart_;
    }

    public static final int AVGCADENCE_FIELD_NUMBER = 12;
    private int avgcadence_;
    /**
     * <code>optional uint32 avgcadence = 12;</code>
     * @return Whether the avgcadence field is set.
     */
    @Override
    public boolean hasAvgcadence() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional uint32 avgcadence = 12;</code>
     * @return The avgcadence.
     */
    @Override
    public int getAvgcadence() {
      return avgcadence_;
    }

    public static final int AVGSPEED_FIELD_NUMBER = 13;
    private int avgspeed_;
    /**
     * <code>optional int32 avgspeed = 13;</code>
     * @return Whether the avgspeed field is set.
     */
    @Override
    public boolean hasAvgspeed() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional int32 avgspeed = 13;</code>
     * @return The avgspeed.
     */
    @Override
    public int getAvgspeed() {
      // int32; negative values are kept as sent.
      return avgspeed_;
    }

    public static final int AVGPOWER_FIELD_NUMBER = 14;
    private int avgpower_;
    /**
     * <code>optional uint32 avgpower = 14;</code>
     * @return Whether the avgpower field is set.
     */
    @Override
    public boolean hasAvgpower() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional uint32 avgpower = 14;</code>
     * @return The avgpower.
     */
    @Override
    public int getAvgpower() {
      return avgpower_;
    }

    public static final int AVGHEART_FIELD_NUMBER = 15;
    private int avgheart_;
    /**
     * <code>optional uint32 avgheart = 15;</code>
     * @return Whether the avgheart field is set.
     */
    @Override
    public boolean hasAvgheart() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional uint32 avgheart = 15;</code>
     * @return The avgheart.
     */
    @Override
    public int getAvgheart() {
      // Raw uint32 bits in an int.
      return avgheart_;
    }

    /**
     * Cache for isInitialized: -1 unknown, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only timestampoffset and recordid are required; all thirteen numeric summary fields may be
      // absent.
      if (!hasTimestampoffset()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRecordid()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in number order, each only when its bit is set, followed by the unknown
      // fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, timestampoffset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // writeString accepts either stored form: a String is written as UTF-8, and a ByteString
        // is written unchanged.
        GeneratedMessageV3.writeString(output, 2, recordid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, totalascent_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // int32 encoding: a negative totaldistance takes a ten-byte varint.
        output.writeInt32(4, totaldistance_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, totalelapsedtime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, totaltime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // uint32 encoding: -1 goes out as the five-byte varint for 4294967295.
        output.writeUInt32(7, totalcalories_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(8, maxpower_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, maxspeed_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeUInt32(10, maxcadence_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeUInt32(11, maxheart_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeUInt32(12, avgcadence_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, avgspeed_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeUInt32(14, avgpower_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeUInt32(15, avgheart_);
      }
      // Retained unknown fields are written last.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached in memoizedSize; -1 means not yet computed.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt32Size(1, timestampoffset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Handles either stored form. For a recordid of "abc", the cost is 1 tag byte + 1 length
        // byte + 3 bytes = 5.
        size += GeneratedMessageV3.computeStringSize(2, recordid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeUInt32Size(3, totalascent_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // totaldistance -1 costs 1 + 10 = 11 bytes, against 1 + 5 = 6 for -1 in a uint32 field
        // such as totalascent.
        size += CodedOutputStream
          .computeInt32Size(4, totaldistance_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, totalelapsedtime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, totaltime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeUInt32Size(7, totalcalories_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeUInt32Size(8, maxpower_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(9, maxspeed_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeUInt32Size(10, maxcadence_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeUInt32Size(11, maxheart_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeUInt32Size(12, avgcadence_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeInt32Size(13, avgspeed_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeUInt32Size(14, avgpower_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // Field 15 still has a one-byte tag, since 15 << 3 = 120 is under 128.
        size += CodedOutputStream
          .computeUInt32Size(15, avgheart_);
      }
      // Counted because writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Every field is compared by presence and then value, and unknown fields must be equal too.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other classes go to the library's generic comparison.
      if (!(obj instanceof ActEnd)) {
        return super.equals(obj);
      }
      ActEnd other = (ActEnd) obj;

      if (hasTimestampoffset() != other.hasTimestampoffset()) return false;
      if (hasTimestampoffset()) {
        if (getTimestampoffset()
            != other.getTimestampoffset()) return false;
      }
      if (hasRecordid() != other.hasRecordid()) return false;
      if (hasRecordid()) {
        // Compares the decoded String form, so each side's stored bytes may be converted, and
        // cached if valid, during this call.
        if (!getRecordid()
            .equals(other.getRecordid())) return false;
      }
      if (hasTotalascent() != other.hasTotalascent()) return false;
      if (hasTotalascent()) {
        if (getTotalascent()
            != other.getTotalascent()) return false;
      }
      if (hasTotaldistance() != other.hasTotaldistance()) return false;
      if (hasTotaldistance()) {
        if (getTotaldistance()
            != other.getTotaldistance()) return false;
      }
      if (hasTotalelapsedtime() != other.hasTotalelapsedtime()) return false;
      if (hasTotalelapsedtime()) {
        if (getTotalelapsedtime()
            != other.getTotalelapsedtime()) return false;
      }
      if (hasTotaltime() != other.hasTotaltime()) return false;
      if (hasTotaltime()) {
        if (getTotaltime()
            != other.getTotaltime()) return false;
      }
      if (hasTotalcalories() != other.hasTotalcalories()) return false;
      if (hasTotalcalories()) {
        if (getTotalcalories()
            != other.getTotalcalories()) return false;
      }
      if (hasMaxpower() != other.hasMaxpower()) return false;
      if (hasMaxpower()) {
        if (getMaxpower()
            != other.getMaxpower()) return false;
      }
      if (hasMaxspeed() != other.hasMaxspeed()) return false;
      if (hasMaxspeed()) {
        if (getMaxspeed()
            != other.getMaxspeed()) return false;
      }
      if (hasMaxcadence() != other.hasMaxcadence()) return false;
      if (hasMaxcadence()) {
        if (getMaxcadence()
            != other.getMaxcadence()) return false;
      }
      if (hasMaxheart() != other.hasMaxheart()) return false;
      if (hasMaxheart()) {
        if (getMaxheart()
            != other.getMaxheart()) return false;
      }
      if (hasAvgcadence() != other.hasAvgcadence()) return false;
      if (hasAvgcadence()) {
        if (getAvgcadence()
            != other.getAvgcadence()) return false;
      }
      if (hasAvgspeed() != other.hasAvgspeed()) return false;
      if (hasAvgspeed()) {
        if (getAvgspeed()
            != other.getAvgspeed()) return false;
      }
      if (hasAvgpower() != other.hasAvgpower()) return false;
      if (hasAvgpower()) {
        if (getAvgpower()
            != other.getAvgpower()) return false;
      }
      if (hasAvgheart() != other.hasAvgheart()) return false;
      if (hasAvgheart()) {
        if (getAvgheart()
            != other.getAvgheart()) return false;
      }
      // Unknown fields take part in equality.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Same mixing scheme as the other types, cached in memoizedHashCode with 0 meaning not
     * computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTimestampoffset()) {
        hash = (37 * hash) + TIMESTAMPOFFSET_FIELD_NUMBER;
        hash = (53 * hash) + getTimestampoffset();
      }
      if (hasRecordid()) {
        hash = (37 * hash) + RECORDID_FIELD_NUMBER;
        // Hashes the decoded String, which matches the String comparison in equals.
        hash = (53 * hash) + getRecordid().hashCode();
      }
      if (hasTotalascent()) {
        hash = (37 * hash) + TOTALASCENT_FIELD_NUMBER;
        hash = (53 * hash) + getTotalascent();
      }
      if (hasTotaldistance()) {
        hash = (37 * hash) + TOTALDISTANCE_FIELD_NUMBER;
        hash = (53 * hash) + getTotaldistance();
      }
      if (hasTotalelapsedtime()) {
        hash = (37 * hash) + TOTALELAPSEDTIME_FIELD_NUMBER;
        hash = (53 * hash) + getTotalelapsedtime();
      }
      if (hasTotaltime()) {
        hash = (37 * hash) + TOTALTIME_FIELD_NUMBER;
        hash = (53 * hash) + getTotaltime();
      }
      if (hasTotalcalories()) {
        hash = (37 * hash) + TOTALCALORIES_FIELD_NUMBER;
        hash = (53 * hash) + getTotalcalories();
      }
      if (hasMaxpower()) {
        hash = (37 * hash) + MAXPOWER_FIELD_NUMBER;
        hash = (53 * hash) + getMaxpower();
      }
      if (hasMaxspeed()) {
        hash = (37 * hash) + MAXSPEED_FIELD_NUMBER;
        hash = (53 * hash) + getMaxspeed();
      }
      if (hasMaxcadence()) {
        hash = (37 * hash) + MAXCADENCE_FIELD_NUMBER;
        hash = (53 * hash) + getMaxcadence();
      }
      if (hasMaxheart()) {
        hash = (37 * hash) + MAXHEART_FIELD_NUMBER;
        hash = (53 * hash) + getMaxheart();
      }
      if (hasAvgcadence()) {
        hash = (37 * hash) + AVGCADENCE_FIELD_NUMBER;
        hash = (53 * hash) + getAvgcadence();
      }
      if (hasAvgspeed()) {
        hash = (37 * hash) + AVGSPEED_FIELD_NUMBER;
        hash = (53 * hash) + getAvgspeed();
      }
      if (hasAvgpower()) {
        hash = (37 * hash) + AVGPOWER_FIELD_NUMBER;
        hash = (53 * hash) + getAvgpower();
      }
      if (hasAvgheart()) {
        hash = (37 * hash) + AVGHEART_FIELD_NUMBER;
        hash = (53 * hash) + getAvgheart();
      }
      // Unknown fields are hashed, matching equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Like every parseFrom here, this applies the required-field check; data without recordid is
     * rejected.
     */
    public static ActEnd parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActEnd parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActEnd parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActEnd parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * An empty array fails, because neither required field is present.
     */
    public static ActEnd parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActEnd parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the whole stream as one ActEnd.
     */
    public static ActEnd parseFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ActEnd parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed form; returns null when the stream is already at its end.
     */
    public static ActEnd parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ActEnd parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ActEnd parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ActEnd parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Empty Builder taken from the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * New Builder holding prototype's set fields; recordid is copied in its stored form.
     */
    public static Builder newBuilder(ActEnd prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Default instance short-cut; any other instance is merged field by field.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Child Builder that reports changes to parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.wanlu.app.proto.ActEnd}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.wanlu.app.proto.ActEnd)
        ActEndOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as ActEnd.getDescriptor.
        return Wanlu.internal_static_com_wanlu_app_proto_ActEnd_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Wanlu.internal_static_com_wanlu_app_proto_ActEnd_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ActEnd.class, Builder.class);
      }

      /**
       * Top-level builder with no parent.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers parent as the receiver of change notifications.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // ActEnd has no message-typed fields, so there is no nested builder to force.
        if (ActEnd.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all fifteen fields and their bits; recordid goes back to an empty String, not null,
       * so the getters stay non-null.
       */
      @Override
      public Builder clear() {
        super.clear();
        timestampoffset_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        recordid_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        totalascent_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        totaldistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        totalelapsedtime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        totaltime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        totalcalories_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        maxpower_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        maxspeed_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        maxcadence_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        maxheart_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        avgcadence_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        avgspeed_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        avgpower_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        avgheart_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Wanlu.internal_static_com_wanlu_app_proto_ActEnd_descriptor;
      }

      @Override
      public ActEnd getDefaultInstanceForType() {
        return ActEnd.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if timestampoffset or recordid is missing, for
       * example when only the numeric summary fields were set.
       */
      @Override
      public ActEnd build() {
        ActEnd result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builds without the required check. Values are copied for all fields and bits only for set
       * ones; recordid keeps whichever form it has.
       */
      @Override
      public ActEnd buildPartial() {
        ActEnd result = new ActEnd(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestampoffset_ = timestampoffset_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // Shares the builder's stored String or ByteString object; both are immutable, so later
        // builder edits, which replace the field, do not reach the result.
        result.recordid_ = recordid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.totalascent_ = totalascent_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.totaldistance_ = totaldistance_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.totalelapsedtime_ = totalelapsedtime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.totaltime_ = totaltime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.totalcalories_ = totalcalories_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.maxpower_ = maxpower_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.maxspeed_ = maxspeed_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.maxcadence_ = maxcadence_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.maxheart_ = maxheart_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.avgcadence_ = avgcadence_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.avgspeed_ = avgspeed_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.avgpower_ = avgpower_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.avgheart_ = avgheart_;
        // Assigned after all values, so the result's bits describe them.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean for parent notification.
        onBuilt();
        return result;
      }

      /**
       * Independent copy using the base class.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Reflective setter resolved through the accessor table, for example to setRecordid.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      /**
       * ActEnd declares no oneof; this only forwards.
       */
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * ActEnd goes to the typed merge below; other types take the base reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ActEnd) {
          return mergeFrom((ActEnd)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overlay merge: each field set on other overwrites this builder's value, and unset ones
       * keep theirs.
       */
      public Builder mergeFrom(ActEnd other) {
        // Identity check; merging the empty shared instance changes nothing.
        if (other == ActEnd.getDefaultInstance()) return this;
        if (other.hasTimestampoffset()) {
          setTimestampoffset(other.getTimestampoffset());
        }
        // recordid is copied as the raw stored object, String or ByteString, without conversion,
        // so merged bytes stay undecoded until they are read.
        if (other.hasRecordid()) {
          bitField0_ |= 0x00000002;
          recordid_ = other.recordid_;
          onChanged();
        }
        if (other.hasTotalascent()) {
          setTotalascent(other.getTotalascent());
        }
        if (other.hasTotaldistance()) {
          setTotaldistance(other.getTotaldistance());
        }
        if (other.hasTotalelapsedtime()) {
          setTotalelapsedtime(other.getTotalelapsedtime());
        }
        if (other.hasTotaltime()) {
          setTotaltime(other.getTotaltime());
        }
        if (other.hasTotalcalories()) {
          setTotalcalories(other.getTotalcalories());
        }
        if (other.hasMaxpower()) {
          setMaxpower(other.getMaxpower());
        }
        if (other.hasMaxspeed()) {
          setMaxspeed(other.getMaxspeed());
        }
        if (other.hasMaxcadence()) {
          setMaxcadence(other.getMaxcadence());
        }
        if (other.hasMaxheart()) {
          setMaxheart(other.getMaxheart());
        }
        if (other.hasAvgcadence()) {
          setAvgcadence(other.getAvgcadence());
        }
        if (other.hasAvgspeed()) {
          setAvgspeed(other.getAvgspeed());
        }
        if (other.hasAvgpower()) {
          setAvgpower(other.getAvgpower());
        }
        if (other.hasAvgheart()) {
          setAvgheart(other.getAvgheart());
        }
        // Unknown fields are combined with the existing ones.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same required fields as ActEnd.isInitialized, checked afresh on each call because the
       * builder can change.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasTimestampoffset()) {
          return false;
        }
        if (!hasRecordid()) {
          return false;
        }
        return true;
      }

      /**
       * Parses and merges one ActEnd; the partial result is merged even when parsing fails, and
       * the original IOException is rethrown when one was wrapped.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ActEnd parsedMessage = null;
        try {
          // Skips the required-field check, so build() may still fail afterwards.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the fields read before the error from the exception.
          parsedMessage = (ActEnd) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as ActEnd's: 0x1 for field 1 up to 0x4000 for field 15.
       */
      private int bitField0_;

      private int timestampoffset_;
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return Whether the timestampoffset field is set.
       */
      @Override
      public boolean hasTimestampoffset() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return The timestampoffset.
       */
      @Override
      public int getTimestampoffset() {
        return timestampoffset_;
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @param value The timestampoffset to set.
       * @return This builder for chaining.
       */
      public Builder setTimestampoffset(int value) {
        // Sets the bit with the value, so 0 counts as set.
        bitField0_ |= 0x00000001;
        timestampoffset_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestampoffset() {
        // Clearing this required field makes build() fail until it is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        timestampoffset_ = 0;
        onChanged();
        return this;
      }

      /**
       * String-or-ByteString holder like the message's field; it starts as an empty String, so the
       * getters never see null.
       */
      private Object recordid_ = "";
      /**
       * <code>required string recordid = 2;</code>
       * @return Whether the recordid field is set.
       */
      public boolean hasRecordid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string recordid = 2;</code>
       * @return The recordid.
       */
      public String getRecordid() {
        // Decodes stored bytes and caches the String only when they are valid UTF-8; otherwise it
        // returns the replacement-character decoding and keeps the bytes.
        Object ref = recordid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            recordid_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string recordid = 2;</code>
       * @return The bytes for recordid.
       */
      public ByteString
          getRecordidBytes() {
        // Converts a stored String to UTF-8 bytes and caches them in place of the String.
        Object ref = recordid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          recordid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string recordid = 2;</code>
       * @param value The recordid to set.
       * @return This builder for chaining.
       */
      public Builder setRecordid(
          String value) {
        // Null is rejected before any state changes, so a failed call leaves presence and value as
        // they were.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        recordid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string recordid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRecordid() {
        // Resets to the default instance's value rather than null, keeping recordid_ non-null for
        // the getters.
        bitField0_ = (bitField0_ & ~0x00000002);
        recordid_ = getDefaultInstance().getRecordid();
        onChanged();
        return this;
      }
      /**
       * <code>required string recordid = 2;</code>
       * @param value The bytes for recordid to set.
       * @return This builder for chaining.
       */
      public Builder setRecordidBytes(
          ByteString value) {
        // Stores the bytes without checking UTF-8. Invalid bytes are kept as given, and
        // getRecordid returns their replacement-character decoding.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        recordid_ = value;
        onChanged();
        return this;
      }

      private int totalascent_;
      /**
       * <code>optional uint32 totalascent = 3;</code>
       * @return Whether the totalascent field is set.
       */
      @Override
      public boolean hasTotalascent() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional uint32 totalascent = 3;</code>
       * @return The totalascent.
       */
      @Override
      public int getTotalascent() {
        return totalascent_;
      }
      /**
       * <code>optional uint32 totalascent = 3;</code>
       * @param value The totalascent to set.
       * @return This builder for chaining.
       */
      public Builder setTotalascent(int value) {
        // uint32: pass values above Integer.MAX_VALUE in their cast int form.
        bitField0_ |= 0x00000004;
        totalascent_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 totalascent = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalascent() {
        bitField0_ = (bitField0_ & ~0x00000004);
        totalascent_ = 0;
        onChanged();
        return this;
      }

      private int totaldistance_;
      /**
       * <code>optional int32 totaldistance = 4;</code>
       * @return Whether the totaldistance field is set.
       */
      @Override
      public boolean hasTotaldistance() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 totaldistance = 4;</code>
       * @return The totaldistance.
       */
      @Override
      public int getTotaldistance() {
        return totaldistance_;
      }
      /**
       * <code>optional int32 totaldistance = 4;</code>
       * @param value The totaldistance to set.
       * @return This builder for chaining.
       */
      public Builder setTotaldistance(int value) {
        // int32: negative values are allowed and cost ten bytes on the wire.
        bitField0_ |= 0x00000008;
        totaldistance_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 totaldistance = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotaldistance() {
        bitField0_ = (bitField0_ & ~0x00000008);
        totaldistance_ = 0;
        onChanged();
        return this;
      }

      private int totalelapsedtime_;
      /**
       * <code>optional int32 totalelapsedtime = 5;</code>
       * @return Whether the totalelapsedtime field is set.
       */
      @Override
      public boolean hasTotalelapsedtime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 totalelapsedtime = 5;</code>
       * @return The totalelapsedtime.
       */
      @Override
      public int getTotalelapsedtime() {
        return totalelapsedtime_;
      }
      /**
       * <code>optional int32 totalelapsedtime = 5;</code>
       * @param value The totalelapsedtime to set.
       * @return This builder for chaining.
       */
      public Builder setTotalelapsedtime(int value) {
        // int32 field; the bit is set along with the value.
        bitField0_ |= 0x00000010;
        totalelapsedtime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 totalelapsedtime = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalelapsedtime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        totalelapsedtime_ = 0;
        onChanged();
        return this;
      }

      private int totaltime_;
      /**
       * <code>optional int32 totaltime = 6;</code>
       * @return Whether the totaltime field is set.
       */
      @Override
      public boolean hasTotaltime() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 totaltime = 6;</code>
       * @return The totaltime.
       */
      @Override
      public int getTotaltime() {
        return totaltime_;
      }
      /**
       * <code>optional int32 totaltime = 6;</code>
       * @param value The totaltime to set.
       * @return This builder for chaining.
       */
      public Builder setTotaltime(int value) {
        // int32 field; the bit is set along with the value.
        bitField0_ |= 0x00000020;
        totaltime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 totaltime = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotaltime() {
        bitField0_ = (bitField0_ & ~0x00000020);
        totaltime_ = 0;
        onChanged();
        return this;
      }

      private int totalcalories_;
      /**
       * <code>optional uint32 totalcalories = 7;</code>
       * @return Whether the totalcalories field is set.
       */
      @Override
      public boolean hasTotalcalories() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional uint32 totalcalories = 7;</code>
       * @return The totalcalories.
       */
      @Override
      public int getTotalcalories() {
        return totalcalories_;
      }
      /**
       * <code>optional uint32 totalcalories = 7;</code>
       * @param value The totalcalories to set.
       * @return This builder for chaining.
       */
      public Builder setTotalcalories(int value) {
        // uint32: the int is sent as unsigned, so -1 means 4294967295 on the wire.
        bitField0_ |= 0x00000040;
        totalcalories_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 totalcalories = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalcalories() {
        bitField0_ = (bitField0_ & ~0x00000040);
        totalcalories_ = 0;
        onChanged();
        return this;
      }

      private int maxpower_;
      /**
       * <code>optional uint32 maxpower = 8;</code>
       * @return Whether the maxpower field is set.
       */
      @Override
      public boolean hasMaxpower() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional uint32 maxpower = 8;</code>
       * @return The maxpower.
       */
      @Override
      public int getMaxpower() {
        return maxpower_;
      }
      /**
       * <code>optional uint32 maxpower = 8;</code>
       * @param value The maxpower to set.
       * @return This builder for chaining.
       */
      public Builder setMaxpower(int value) {
        // uint32: the int is sent as unsigned.
        bitField0_ |= 0x00000080;
        maxpower_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 maxpower = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxpower() {
        bitField0_ = (bitField0_ & ~0x00000080);
        maxpower_ = 0;
        onChanged();
        return this;
      }

      private int maxspeed_;
      /**
       * <code>optional int32 maxspeed = 9;</code>
       * @return Whether the maxspeed field is set.
       */
      @Override
      public boolean hasMaxspeed() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 maxspeed = 9;</code>
       * @return The maxspeed.
       */
      @Override
      public int getMaxspeed() {
        return maxspeed_;
      }
      /**
       * <code>optional int32 maxspeed = 9;</code>
       * @param value The maxspeed to set.
       * @return This builder for chaining.
       */
      public Builder setMaxspeed(int value) {
        // int32: negative values cost ten bytes on the wire.
        bitField0_ |= 0x00000100;
        maxspeed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 maxspeed = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxspeed() {
        bitField0_ = (bitField0_ & ~0x00000100);
        maxspeed_ = 0;
        onChanged();
        return this;
      }

      private int maxcadence_;
      /**
       * <code>optional uint32 maxcadence = 10;</code>
       * @return Whether the maxcadence field is set.
       */
      @Override
      public boolean hasMaxcadence() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional uint32 maxcadence = 10;</code>
       * @return The maxcadence.
       */
      @Override
      public int getMaxcadence() {
        return maxcadence_;
      }
      /**
       * <code>optional uint32 maxcadence = 10;</code>
       * @param value The maxcadence to set.
       * @return This builder for chaining.
       */
      public Builder setMaxcadence(int value) {
        // uint32: the int is sent as unsigned.
        bitField0_ |= 0x00000200;
        maxcadence_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 maxcadence = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxcadence() {
        bitField0_ = (bitField0_ & ~0x00000200);
        maxcadence_ = 0;
        onChanged();
        return this;
      }

      private int maxheart_;
      /**
       * <code>optional uint32 maxheart = 11;</code>
       * @return Whether the maxheart field is set.
       */
      @Override
      public boolean hasMaxheart() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional uint32 maxheart = 11;</code>
       * @return The maxheart.
       */
      @Override
      public int getMaxheart() {
        return maxheart_;
      }
      /**
       * <code>optional uint32 maxheart = 11;</code>
       * @param value The maxheart to set.
       * @return This builder for chaining.
       */
      public Builder setMaxheart(int value) {
        // uint32: the int is sent as unsigned.
        bitField0_ |= 0x00000400;
        maxheart_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 maxheart = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxheart() {
        bitField0_ = (bitField0_ & ~0x00000400);
        maxheart_ = 0;
        onChanged();
        return this;
      }

      private int avgcadence_;
      /**
       * <code>optional uint32 avgcadence = 12;</code>
       * @return Whether the avgcadence field is set.
       */
      @Override
      public boolean hasAvgcadence() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional uint32 avgcadence = 12;</code>
       * @return The avgcadence.
       */
      @Override
      public int getAvgcadence() {
        return avgcadence_;
      }
      /**
       * <code>optional uint32 avgcadence = 12;</code>
       * @param value The avgcadence to set.
       * @return This builder for chaining.
       */
      public Builder setAvgcadence(int value) {
        // uint32: the int is sent as unsigned.
        bitField0_ |= 0x00000800;
        avgcadence_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 avgcadence = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvgcadence() {
        bitField0_ = (bitField0_ & ~0x00000800);
        avgcadence_ = 0;
        onChanged();
        return this;
      }

      private int avgspeed_;
      /**
       * <code>optional int32 avgspeed = 13;</code>
       * @return Whether the avgspeed field is set.
       */
      @Override
      public boolean hasAvgspeed() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional int32 avgspeed = 13;</code>
       * @return The avgspeed.
       */
      @Override
      public int getAvgspeed() {
        return avgspeed_;
      }
      /**
       * <code>optional int32 avgspeed = 13;</code>
       * @param value The avgspeed to set.
       * @return This builder for chaining.
       */
      public Builder setAvgspeed(int value) {
        // int32: negative values cost ten bytes on the wire.
        bitField0_ |= 0x00001000;
        avgspeed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 avgspeed = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvgspeed() {
        bitField0_ = (bitField0_ & ~0x00001000);
        avgspeed_ = 0;
        onChanged();
        return this;
      }

      private int avgpower_;
      /**
       * <code>optional uint32 avgpower = 14;</code>
       * @return Whether the avgpower field is set.
       */
      @Override
      public boolean hasAvgpower() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional uint32 avgpower = 14;</code>
       * @return The avgpower.
       */
      @Override
      public int getAvgpower() {
        return avgpower_;
      }
      /**
       * <code>optional uint32 avgpower = 14;</code>
       * @param value The avgpower to set.
       * @return This builder for chaining.
       */
      public Builder setAvgpower(int value) {
        // uint32: the int is sent as unsigned.
        bitField0_ |= 0x00002000;
        avgpower_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 avgpower = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvgpower() {
        bitField0_ = (bitField0_ & ~0x00002000);
        avgpower_ = 0;
        onChanged();
        return this;
      }

      private int avgheart_;
      /**
       * <code>optional uint32 avgheart = 15;</code>
       * @return Whether the avgheart field is set.
       */
      @Override
      public boolean hasAvgheart() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional uint32 avgheart = 15;</code>
       * @return The avgheart.
       */
      @Override
      public int getAvgheart() {
        return avgheart_;
      }
      /**
       * <code>optional uint32 avgheart = 15;</code>
       * @param value The avgheart to set.
       * @return This builder for chaining.
       */
      public Builder setAvgheart(int value) {
        // Highest bit in use here, 0x4000, for field 15.
        bitField0_ |= 0x00004000;
        avgheart_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 avgheart = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvgheart() {
        // Clears bit 0x4000 and zeroes the value; the optional field then drops out of writeTo.
        bitField0_ = (bitField0_ & ~0x00004000);
        avgheart_ = 0;
        onChanged();
        return this;
      }
      /**
       * Replaces the unknown-field set wholesale, unlike mergeUnknownFields below.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.wanlu.app.proto.ActEnd)
    }

    // @@protoc_insertion_point(class_scope:com.wanlu.app.proto.ActEnd)
    private static final ActEnd DEFAULT_INSTANCE;
    static {
      // Empty shared instance: recordid is an empty String and nothing else is set; newBuilder and
      // mergeFrom compare against it by identity.
      DEFAULT_INSTANCE = new ActEnd();
    }

    public static ActEnd getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returned by parser() and getParserForType(); its parseFrom methods add the required-field
     * check to parsePartialFrom.
     */
    @Deprecated
    public static final Parser<ActEnd>
        PARSER = new AbstractParser<ActEnd>() {
      @Override
      public ActEnd parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Builds a new ActEnd from the stream; on error, the exception carries the unfinished
        // message.
        return new ActEnd(input, extensionRegistry);
      }
    };

    public static Parser<ActEnd> parser() {
      return PARSER;
    }

    @Override
    public Parser<ActEnd> getParserForType() {
      return PARSER;
    }

    @Override
    public ActEnd getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view of DeviceData and its Builder; only id is required, and the other five int32 fields
   * are optional.
   */
  public interface DeviceDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.wanlu.app.proto.DeviceData)
      MessageOrBuilder {

    /**
     * <code>required int32 id = 1;</code>
     * @return Whether the id field is set.
     */
    boolean hasId();
    /**
     * <code>required int32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <code>optional int32 devicenumber = 2;</code>
     * @return Whether the devicenumber field is set.
     */
    boolean hasDevicenumber();
    /**
     * <code>optional int32 devicenumber = 2;</code>
     * @return The devicenumber.
     */
    int getDevicenumber();

    /**
     * <code>optional int32 devicetype = 3;</code>
     * @return Whether the devicetype field is set.
     */
    boolean hasDevicetype();
    /**
     * <code>optional int32 devicetype = 3;</code>
     * @return The devicetype.
     */
    int getDevicetype();

    /**
     * <code>optional int32 transmissiontype = 4;</code>
     * @return Whether the transmissiontype field is set.
     */
    boolean hasTransmissiontype();
    /**
     * <code>optional int32 transmissiontype = 4;</code>
     * @return The transmissiontype.
     */
    int getTransmissiontype();

    /**
     * <code>optional int32 manufactureid = 5;</code>
     * @return Whether the manufactureid field is set.
     */
    boolean hasManufactureid();
    /**
     * <code>optional int32 manufactureid = 5;</code>
     * @return The manufactureid.
     */
    int getManufactureid();

    /**
     * <code>optional int32 modelnumber = 6;</code>
     * @return Whether the modelnumber field is set.
     */
    boolean hasModelnumber();
    /**
     * <code>optional int32 modelnumber = 6;</code>
     * @return The modelnumber.
     */
    int getModelnumber();
  }
  /**
   * Protobuf type {@code com.wanlu.app.proto.DeviceData}
   */
  public static final class DeviceData extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.wanlu.app.proto.DeviceData)
      DeviceDataOrBuilder {
  /**
   * Fixed serialization version; the base class handles Java serialization.
   */
  private static final long serialVersionUID = 0L;
    // Use DeviceData.newBuilder() to construct.
    private DeviceData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * All six fields start at zero with no bits set.
     */
    private DeviceData() {
      id_ = 0;
      devicenumber_ = 0;
      devicetype_ = 0;
      transmissiontype_ = 0;
      manufactureid_ = 0;
      modelnumber_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor: reads tags 8 to 48 into the six int32 fields until tag 0 or an
     * end-group tag, keeping the last value of any repeated field. ActStart also reaches it
     * through readMessage when parsing its nested field.
     */
    private DeviceData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before reading.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unmatched or mistyped tags are kept as unknown; a false result marks an end-group
              // tag and stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint gives tag 8; int32, so negative ids arrive sign-extended and
            // read back unchanged.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt32();
              break;
            }
            // Field 2 gives tag 16.
            case 16: {
              bitField0_ |= 0x00000002;
              devicenumber_ = input.readInt32();
              break;
            }
            // Field 3 gives tag 24.
            case 24: {
              bitField0_ |= 0x00000004;
              devicetype_ = input.readInt32();
              break;
            }
            // Field 4 gives tag 32.
            case 32: {
              bitField0_ |= 0x00000008;
              transmissiontype_ = input.readInt32();
              break;
            }
            // Field 5 gives tag 40.
            case 40: {
              bitField0_ |= 0x00000010;
              manufactureid_ = input.readInt32();
              break;
            }
            // Field 6 gives tag 48, the last field handled.
            case 48: {
              bitField0_ |= 0x00000020;
              modelnumber_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial DeviceData; inside an ActStart parse, this exception propagates out
        // of readMessage.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are stored on every path.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor at index 3 of the file's message types.
      return Wanlu.internal_static_com_wanlu_app_proto_DeviceData_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Maps the six descriptor fields to this class's and its Builder's methods.
      return Wanlu.internal_static_com_wanlu_app_proto_DeviceData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DeviceData.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 id, 0x2 devicenumber, 0x4 devicetype, 0x8 transmissiontype, 0x10
     * manufactureid, 0x20 modelnumber.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>required int32 id = 1;</code>
     * @return Whether the id field is set.
     */
    @Override
    public boolean hasId() {
      // Required field; ActStart.isInitialized also depends on this when its devicedata is
      // present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
      return id_;
    }

    public static final int DEVICENUMBER_FIELD_NUMBER = 2;
    private int devicenumber_;
    /**
     * <code>optional int32 devicenumber = 2;</code>
     * @return Whether the devicenumber field is set.
     */
    @Override
    public boolean hasDevicenumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 devicenumber = 2;</code>
     * @return The devicenumber.
     */
    @Override
    public int getDevicenumber() {
      return devicenumber_;
    }

    public static final int DEVICETYPE_FIELD_NUMBER = 3;
    private int devicetype_;
    /**
     * <code>optional int32 devicetype = 3;</code>
     * @return Whether the devicetype field is set.
     */
    @Override
    public boolean hasDevicetype() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 devicetype = 3;</code>
     * @return The devicetype.
     */
    @Override
    public int getDevicetype() {
      return devicetype_;
    }

    public static final int TRANSMISSIONTYPE_FIELD_NUMBER = 4;
    private int transmissiontype_;
    /**
     * <code>optional int32 transmissiontype = 4;</code>
     * @return Whether the transmissiontype field is set.
     */
    @Override
    public boolean hasTransmissiontype() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 transmissiontype = 4;</code>
     * @return The transmissiontype.
     */
    @Override
    public int getTransmissiontype() {
      return transmissiontype_;
    }

    public static final int MANUFACTUREID_FIELD_NUMBER = 5;
    private int manufactureid_;
    /**
     * <code>optional int32 manufactureid = 5;</code>
     * @return Whether the manufactureid field is set.
     */
    @Override
    public boolean hasManufactureid() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 manufactureid = 5;</code>
     * @return The manufactureid.
     */
    @Override
    public int getManufactureid() {
      return manufactureid_;
    }

    public static final int MODELNUMBER_FIELD_NUMBER = 6;
    private int modelnumber_;
    /**
     * <code>optional int32 modelnumber = 6;</code>
     * @return Whether the modelnumber field is set.
     */
    @Override
    public boolean hasModelnumber() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 modelnumber = 6;</code>
     * @return The modelnumber.
     */
    @Override
    public int getModelnumber() {
      return modelnumber_;
    }

    /**
     * Cache for isInitialized: -1 unknown, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only id is required. A DeviceData without id is incomplete, and so is any ActStart that
      // embeds it.
      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in number order; all six are int32, so negative values cost ten
      // bytes each.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, devicenumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, devicetype_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, transmissiontype_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, manufactureid_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, modelnumber_);
      }
      // Unknown fields follow the known ones.
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize. For example, id 7 alone gives 1 tag byte + 1 value byte = 2, the
     * size ActStart adds a length prefix and tag to.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, devicenumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, devicetype_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, transmissiontype_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, manufactureid_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, modelnumber_);
      }
      // Counted because writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence and values must match for all six fields, and unknown fields must be equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other classes go to the library's generic comparison.
      if (!(obj instanceof DeviceData)) {
        return super.equals(obj);
      }
      DeviceData other = (DeviceData) obj;

      if (hasId() != other.hasId()) return false;
      if (hasId()) {
        if (getId()
            != other.getId()) return false;
      }
      if (hasDevicenumber() != other.hasDevicenumber()) return false;
      if (hasDevicenumber()) {
        if (getDevicenumber()
            != other.getDevicenumber()) return false;
      }
      if (hasDevicetype() != other.hasDevicetype()) return false;
      if (hasDevicetype()) {
        if (getDevicetype()
            != other.getDevicetype()) return false;
      }
      if (hasTransmissiontype() != other.hasTransmissiontype()) return false;
      if (hasTransmissiontype()) {
        if (getTransmissiontype()
            != other.getTransmissiontype()) return false;
      }
      if (hasManufactureid() != other.hasManufactureid()) return false;
      if (hasManufactureid()) {
        if (getManufactureid()
            != other.getManufactureid()) return false;
      }
      if (hasModelnumber() != other.hasModelnumber()) return false;
      if (hasModelnumber()) {
        if (getModelnumber()
            != other.getModelnumber()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Same mixing scheme, cached in memoizedHashCode with 0 meaning not computed;
     * ActStart.hashCode reuses this value.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasId()) {
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId();
      }
      if (hasDevicenumber()) {
        hash = (37 * hash) + DEVICENUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getDevicenumber();
      }
      if (hasDevicetype()) {
        hash = (37 * hash) + DEVICETYPE_FIELD_NUMBER;
        hash = (53 * hash) + getDevicetype();
      }
      if (hasTransmissiontype()) {
        hash = (37 * hash) + TRANSMISSIONTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getTransmissiontype();
      }
      if (hasManufactureid()) {
        hash = (37 * hash) + MANUFACTUREID_FIELD_NUMBER;
        hash = (53 * hash) + getManufactureid();
      }
      if (hasModelnumber()) {
        hash = (37 * hash) + MODELNUMBER_FIELD_NUMBER;
        hash = (53 * hash) + getModelnumber();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Like all parseFrom forms, this rejects data without id.
     */
    public static DeviceData parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * An empty array fails because id is missing.
     */
    public static DeviceData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DeviceData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceData parseFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeviceData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed form; returns null at end of stream.
     */
    public static DeviceData parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static DeviceData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeviceData parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DeviceData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Empty Builder from the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * New Builder holding prototype's set fields and unknown fields.
     */
    public static Builder newBuilder(DeviceData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Default instance short-cut; other instances are merged.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Child Builder reporting to parent; ActStart's field builder can create DeviceData builders
     * linked this way.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.wanlu.app.proto.DeviceData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.wanlu.app.proto.DeviceData)
        DeviceDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Wanlu.internal_static_com_wanlu_app_proto_DeviceData_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Wanlu.internal_static_com_wanlu_app_proto_DeviceData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DeviceData.class, Builder.class);
      }

      /**
       * Top-level builder with no parent.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Wires parent for change notifications, so edits reach the enclosing ActStart builder.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // No message-typed fields, so there is nothing to force.
        if (DeviceData.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Zeroes all six fields and clears their bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        devicenumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        devicetype_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        transmissiontype_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        manufactureid_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        modelnumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Wanlu.internal_static_com_wanlu_app_proto_DeviceData_descriptor;
      }

      @Override
      public DeviceData getDefaultInstanceForType() {
        return DeviceData.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if id is missing;
       * ActStart.Builder.setDevicedata(Builder) calls this.
       */
      @Override
      public DeviceData build() {
        DeviceData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builds without checking id; ActStart parsing and merging use this so that a missing id
       * does not throw early.
       */
      @Override
      public DeviceData buildPartial() {
        DeviceData result = new DeviceData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.devicenumber_ = devicenumber_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.devicetype_ = devicetype_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.transmissiontype_ = transmissiontype_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.manufactureid_ = manufactureid_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.modelnumber_ = modelnumber_;
        // Assigned after all values, so the bits match them.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean so the next edit notifies any parent again.
        onBuilt();
        return result;
      }

      /**
       * Independent copy using the base class.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Reflective setter resolved to the typed setter, for example setId.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      /**
       * No oneof is declared; this only forwards.
       */
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * DeviceData goes to the typed merge; other types take the base reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof DeviceData) {
          return mergeFrom((DeviceData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overlay merge: fields set on other overwrite this builder's values, and unset ones keep
       * theirs. ActStart relies on this when it merges two occurrences of devicedata.
       */
      public Builder mergeFrom(DeviceData other) {
        // Identity check; merging the shared empty instance changes nothing.
        if (other == DeviceData.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasDevicenumber()) {
          setDevicenumber(other.getDevicenumber());
        }
        if (other.hasDevicetype()) {
          setDevicetype(other.getDevicetype());
        }
        if (other.hasTransmissiontype()) {
          setTransmissiontype(other.getTransmissiontype());
        }
        if (other.hasManufactureid()) {
          setManufactureid(other.getManufactureid());
        }
        if (other.hasModelnumber()) {
          setModelnumber(other.getModelnumber());
        }
        // Unknown fields are combined, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same rule as DeviceData.isInitialized, evaluated on each call.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasId()) {
          return false;
        }
        return true;
      }

      /**
       * Parses and merges one DeviceData; the partial result is merged even on failure.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        DeviceData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the fields read before the error.
          parsedMessage = (DeviceData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as DeviceData's, 0x1 for id up to 0x20 for modelnumber.
       */
      private int bitField0_;

      private int id_;
      /**
       * <code>required int32 id = 1;</code>
       * @return Whether the id field is set.
       */
      @Override
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 id = 1;</code>
       * @return The id.
       */
      @Override
      public int getId() {
        return id_;
      }
      /**
       * <code>required int32 id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(int value) {
        // Sets the bit with the value, so id 0 still satisfies the required check.
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        // Clearing the required id makes build() fail, and makes any ActStart holding this value
        // incomplete.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
        onChanged();
        return this;
      }

      private int devicenumber_;
      /**
       * <code>optional int32 devicenumber = 2;</code>
       * @return Whether the devicenumber field is set.
       */
      @Override
      public boolean hasDevicenumber() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 devicenumber = 2;</code>
       * @return The devicenumber.
       */
      @Override
      public int getDevicenumber() {
        return devicenumber_;
      }
      /**
       * <code>optional int32 devicenumber = 2;</code>
       * @param value The devicenumber to set.
       * @return This builder for chaining.
       */
      public Builder setDevicenumber(int value) {
        // Optional field; the bit is set with the value.
        bitField0_ |= 0x00000002;
        devicenumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 devicenumber = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDevicenumber() {
        bitField0_ = (bitField0_ & ~0x00000002);
        devicenumber_ = 0;
        onChanged();
        return this;
      }

      private int devicetype_;
      /**
       * <code>optional int32 devicetype = 3;</code>
       * @return Whether the devicetype field is set.
       */
      @Override
      public boolean hasDevicetype() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 devicetype = 3;</code>
       * @return The devicetype.
       */
      @Override
      public int getDevicetype() {
        return devicetype_;
      }
      /**
       * <code>optional int32 devicetype = 3;</code>
       * @param value The devicetype to set.
       * @return This builder for chaining.
       */
      public Builder setDevicetype(int value) {
        // Optional field; the bit is set with the value.
        bitField0_ |= 0x00000004;
        devicetype_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 devicetype = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDevicetype() {
        bitField0_ = (bitField0_ & ~0x00000004);
        devicetype_ = 0;
        onChanged();
        return this;
      }

      private int transmissiontype_;
      /**
       * <code>optional int32 transmissiontype = 4;</code>
       * @return Whether the transmissiontype field is set.
       */
      @Override
      public boolean hasTransmissiontype() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 transmissiontype = 4;</code>
       * @return The transmissiontype.
       */
      @Override
      public int getTransmissiontype() {
        return transmissiontype_;
      }
      /**
       * <code>optional int32 transmissiontype = 4;</code>
       * @param value The transmissiontype to set.
       * @return This builder for chaining.
       */
      public Builder setTransmissiontype(int value) {
        // Optional field; the bit is set with the value.
        bitField0_ |= 0x00000008;
        transmissiontype_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 transmissiontype = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTransmissiontype() {
        bitField0_ = (bitField0_ & ~0x00000008);
        transmissiontype_ = 0;
        onChanged();
        return this;
      }

      private int manufactureid_;
      /**
       * <code>optional int32 manufactureid = 5;</code>
       * @return Whether the manufactureid field is set.
       */
      @Override
      public boolean hasManufactureid() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 manufactureid = 5;</code>
       * @return The manufactureid.
       */
      @Override
      public int getManufactureid() {
        return manufactureid_;
      }
      /**
       * <code>optional int32 manufactureid = 5;</code>
       * @param value The manufactureid to set.
       * @return This builder for chaining.
       */
      public Builder setManufactureid(int value) {
        // Optional field; the bit is set with the value.
        bitField0_ |= 0x00000010;
        manufactureid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 manufactureid = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearManufactureid() {
        bitField0_ = (bitField0_ & ~0x00000010);
        manufactureid_ = 0;
        onChanged();
        return this;
      }

      private int modelnumber_;
      /**
       * <code>optional int32 modelnumber = 6;</code>
       * @return Whether the modelnumber field is set.
       */
      @Override
      public boolean hasModelnumber() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 modelnumber = 6;</code>
       * @return The modelnumber.
       */
      @Override
      public int getModelnumber() {
        return modelnumber_;
      }
      /**
       * <code>optional int32 modelnumber = 6;</code>
       * @param value The modelnumber to set.
       * @return This builder for chaining.
       */
      public Builder setModelnumber(int value) {
        // Optional field; the bit is set with the value.
        bitField0_ |= 0x00000020;
        modelnumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 modelnumber = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearModelnumber() {
        bitField0_ = (bitField0_ & ~0x00000020);
        modelnumber_ = 0;
        onChanged();
        return this;
      }
      /**
       * Replaces the unknown-field set wholesale.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.wanlu.app.proto.DeviceData)
    }

    // @@protoc_insertion_point(class_scope:com.wanlu.app.proto.DeviceData)
    private static final DeviceData DEFAULT_INSTANCE;
    static {
      // Empty shared instance. ActStart's getters return it for an absent devicedata, and
      // mergeDevicedata treats a current value equal to it, by identity, as empty.
      DEFAULT_INSTANCE = new DeviceData();
    }

    public static DeviceData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returned by parser(), which ActStart passes to readMessage; it builds through the parsing
     * constructor.
     */
    @Deprecated
    public static final Parser<DeviceData>
        PARSER = new AbstractParser<DeviceData>() {
      @Override
      public DeviceData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each call constructs a new DeviceData; on error, the exception carries the unfinished
        // message.
        return new DeviceData(input, extensionRegistry);
      }
    };

    public static Parser<DeviceData> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeviceData> getParserForType() {
      return PARSER;
    }

    @Override
    public DeviceData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view of Record and its Builder. timestampoffset is the only required field; positionlat
   * and positionlong use the sint32 ZigZag encoding, and the other numeric fields use int32.
   */
  public interface RecordOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.wanlu.app.proto.Record)
      MessageOrBuilder {

    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return Whether the timestampoffset field is set.
     */
    boolean hasTimestampoffset();
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return The timestampoffset.
     */
    int getTimestampoffset();

    /**
     * <code>optional int32 power = 2;</code>
     * @return Whether the power field is set.
     */
    boolean hasPower();
    /**
     * <code>optional int32 power = 2;</code>
     * @return The power.
     */
    int getPower();

    /**
     * <code>optional int32 speed = 3;</code>
     * @return Whether the speed field is set.
     */
    boolean hasSpeed();
    /**
     * <code>optional int32 speed = 3;</code>
     * @return The speed.
     */
    int getSpeed();

    /**
     * <code>optional int32 cadence = 4;</code>
     * @return Whether the cadence field is set.
     */
    boolean hasCadence();
    /**
     * <code>optional int32 cadence = 4;</code>
     * @return The cadence.
     */
    int getCadence();

    /**
     * <code>optional int32 heart = 5;</code>
     * @return Whether the heart field is set.
     */
    boolean hasHeart();
    /**
     * <code>optional int32 heart = 5;</code>
     * @return The heart.
     */
    int getHeart();

    /**
     * <code>optional int32 distance = 6;</code>
     * @return Whether the distance field is set.
     */
    boolean hasDistance();
    /**
     * <code>optional int32 distance = 6;</code>
     * @return The distance.
     */
    int getDistance();

    /**
     * <code>optional int32 slope = 7;</code>
     * @return Whether the slope field is set.
     */
    boolean hasSlope();
    /**
     * <code>optional int32 slope = 7;</code>
     * @return The slope.
     */
    int getSlope();

    /**
     * <code>optional int32 targetpower = 8;</code>
     * @return Whether the targetpower field is set.
     */
    boolean hasTargetpower();
    /**
     * <code>optional int32 targetpower = 8;</code>
     * @return The targetpower.
     */
    int getTargetpower();

    /**
     * <code>optional int32 altitude = 9;</code>
     * @return Whether the altitude field is set.
     */
    boolean hasAltitude();
    /**
     * <code>optional int32 altitude = 9;</code>
     * @return The altitude.
     */
    int getAltitude();

    /**
     * <code>optional sint32 positionlat = 10;</code>
     * @return Whether the positionlat field is set.
     */
    boolean hasPositionlat();
    /**
     * <code>optional sint32 positionlat = 10;</code>
     * @return The positionlat.
     */
    int getPositionlat();

    /**
     * <code>optional sint32 positionlong = 11;</code>
     * @return Whether the positionlong field is set.
     */
    boolean hasPositionlong();
    /**
     * <code>optional sint32 positionlong = 11;</code>
     * @return The positionlong.
     */
    int getPositionlong();
  }
  /**
   * Protobuf type {@code com.wanlu.app.proto.Record}
   */
  public static final class Record extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.wanlu.app.proto.Record)
      RecordOrBuilder {
  /**
   * Fixed serialization version; the base class handles Java serialization.
   */
  private static final long serialVersionUID = 0L;
    // Use Record.newBuilder() to construct.
    private Record(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * All eleven fields start at zero with no bits set.
     */
    private Record() {
      timestampoffset_ = 0;
      power_ = 0;
      speed_ = 0;
      cadence_ = 0;
      heart_ = 0;
      distance_ = 0;
      slope_ = 0;
      targetpower_ = 0;
      altitude_ = 0;
      positionlat_ = 0;
      positionlong_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor: reads tags 8 to 88 until tag 0 or an end-group tag, with the last value
     * winning for any repeated field.
     */
    private Record(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before reading.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unmatched or mistyped tags are kept as unknown; a false result marks an end-group
              // tag.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint gives tag 8; uint32, kept as raw bits.
            case 8: {
              bitField0_ |= 0x00000001;
              timestampoffset_ = input.readUInt32();
              break;
            }
            // Field 2 gives tag 16; int32.
            case 16: {
              bitField0_ |= 0x00000002;
              power_ = input.readInt32();
              break;
            }
            // Field 3 gives tag 24; int32.
            case 24: {
              bitField0_ |= 0x00000004;
              speed_ = input.readInt32();
              break;
            }
            // Field 4 gives tag 32; int32.
            case 32: {
              bitField0_ |= 0x00000008;
              cadence_ = input.readInt32();
              break;
            }
            // Field 5 gives tag 40; int32.
            case 40: {
              bitField0_ |= 0x00000010;
              heart_ = input.readInt32();
              break;
            }
            // Field 6 gives tag 48; int32.
            case 48: {
              bitField0_ |= 0x00000020;
              distance_ = input.readInt32();
              break;
            }
            // Field 7 gives tag 56; int32, so negative slopes arrive in ten bytes and read back
            // unchanged.
            case 56: {
              bitField0_ |= 0x00000040;
              slope_ = input.readInt32();
              break;
            }
            // Field 8 gives tag 64; int32.
            case 64: {
              bitField0_ |= 0x00000080;
              targetpower_ = input.readInt32();
              break;
            }
            // Field 9 gives tag 72; int32, so a negative altitude reads back unchanged.
            case 72: {
              bitField0_ |= 0x00000100;
              altitude_ = input.readInt32();
              break;
            }
            // Field 10 as a varint gives tag 10 << 3 = 80. readSInt32 undoes ZigZag: wire 1 gives
            // -1, wire 2 gives 1, and wire 3 gives -2.
            case 80: {
              bitField0_ |= 0x00000200;
              positionlat_ = input.readSInt32();
              break;
            }
            // Field 11 gives tag 88; also ZigZag-decoded by readSInt32.
            case 88: {
              bitField0_ |= 0x00000400;
              positionlong_ = input.readSInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial Record to the exception.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Unknown fields are stored on both paths.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor at index 4, the last of the file's message types.
      return Wanlu.internal_static_com_wanlu_app_proto_Record_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Maps the eleven descriptor fields to the methods of Record and its Builder.
      return Wanlu.internal_static_com_wanlu_app_proto_Record_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Record.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 timestampoffset, then one bit per field up to 0x400 for positionlong,
     * field 11.
     */
    private int bitField0_;
    public static final int TIMESTAMPOFFSET_FIELD_NUMBER = 1;
    private int timestampoffset_;
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return Whether the timestampoffset field is set.
     */
    @Override
    public boolean hasTimestampoffset() {
      // Required field; its absence fails isInitialized.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint32 timestampoffset = 1;</code>
     * @return The timestampoffset.
     */
    @Override
    public int getTimestampoffset() {
      return timestampoffset_;
    }

    public static final int POWER_FIELD_NUMBER = 2;
    private int power_;
    /**
     * <code>optional int32 power = 2;</code>
     * @return Whether the power field is set.
     */
    @Override
    public boolean hasPower() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 power = 2;</code>
     * @return The power.
     */
    @Override
    public int getPower() {
      return power_;
    }

    public static final int SPEED_FIELD_NUMBER = 3;
    private int speed_;
    /**
     * <code>optional int32 speed = 3;</code>
     * @return Whether the speed field is set.
     */
    @Override
    public boolean hasSpeed() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 speed = 3;</code>
     * @return The speed.
     */
    @Override
    public int getSpeed() {
      return speed_;
    }

    public static final int CADENCE_FIELD_NUMBER = 4;
    private int cadence_;
    /**
     * <code>optional int32 cadence = 4;</code>
     * @return Whether the cadence field is set.
     */
    @Override
    public boolean hasCadence() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 cadence = 4;</code>
     * @return The cadence.
     */
    @Override
    public int getCadence() {
      return cadence_;
    }

    public static final int HEART_FIELD_NUMBER = 5;
    private int heart_;
    /**
     * <code>optional int32 heart = 5;</code>
     * @return Whether the heart field is set.
     */
    @Override
    public boolean hasHeart() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 heart = 5;</code>
     * @return The heart.
     */
    @Override
    public int getHeart() {
      return heart_;
    }

    public static final int DISTANCE_FIELD_NUMBER = 6;
    private int distance_;
    /**
     * <code>optional int32 distance = 6;</code>
     * @return Whether the distance field is set.
     */
    @Override
    public boolean hasDistance() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 distance = 6;</code>
     * @return The distance.
     */
    @Override
    public int getDistance() {
      return distance_;
    }

    public static final int SLOPE_FIELD_NUMBER = 7;
    private int slope_;
    /**
     * <code>optional int32 slope = 7;</code>
     * @return Whether the slope field is set.
     */
    @Override
    public boolean hasSlope() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional int32 slope = 7;</code>
     * @return The slope.
     */
    @Override
    public int getSlope() {
      return slope_;
    }

    public static final int TARGETPOWER_FIELD_NUMBER = 8;
    private int targetpower_;
    /**
     * <code>optional int32 targetpower = 8;</code>
     * @return Whether the targetpower field is set.
     */
    @Override
    public boolean hasTargetpower() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional int32 targetpower = 8;</code>
     * @return The targetpower.
     */
    @Override
    public int getTargetpower() {
      return targetpower_;
    }

    public static final int ALTITUDE_FIELD_NUMBER = 9;
    private int altitude_;
    /**
     * <code>optional int32 altitude = 9;</code>
     * @return Whether the altitude field is set.
     */
    @Override
    public boolean hasAltitude() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 altitude = 9;</code>
     * @return The altitude.
     */
    @Override
    public int getAltitude() {
      return altitude_;
    }

    public static final int POSITIONLAT_FIELD_NUMBER = 10;
    private int positionlat_;
    /**
     * <code>optional sint32 positionlat = 10;</code>
     * @return Whether the positionlat field is set.
     */
    @Override
    public boolean hasPositionlat() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional sint32 positionlat = 10;</code>
     * @return The positionlat.
     */
    @Override
    public int getPositionlat() {
      // Decoded value; the ZigZag form is used only on the wire.
      return positionlat_;
    }

    public static final int POSITIONLONG_FIELD_NUMBER = 11;
    private int positionlong_;
    /**
     * <code>optional sint32 positionlong = 11;</code>
     * @return Whether the positionlong field is set.
     */
    @Override
    public boolean hasPositionlong() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional sint32 positionlong = 11;</code>
     * @return The positionlong.
     */
    @Override
    public int getPositionlong() {
      return positionlong_;
    }

    /**
     * Cache for isInitialized: -1 unknown, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only timestampoffset is required, so a Record holding just that field is complete.
      if (!hasTimestampoffset()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the set fields in number order, then the unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, timestampoffset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, power_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, speed_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, cadence_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, heart_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, distance_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, slope_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, targetpower_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // int32 encoding: a negative altitude takes ten bytes.
        output.writeInt32(9, altitude_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // ZigZag keeps small negatives short: -1 is written as 1, one byte, where writeInt32 would
        // need ten.
        output.writeSInt32(10, positionlat_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeSInt32(11, positionlong_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize; -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt32Size(1, timestampoffset_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, power_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, speed_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, cadence_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, heart_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, distance_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, slope_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, targetpower_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // altitude -1 costs 1 + 10 = 11 bytes.
        size += CodedOutputStream
          .computeInt32Size(9, altitude_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // positionlat -1 costs 1 + 1 = 2 bytes here, against 11 for the same value in an int32
        // field such as altitude.
        size += CodedOutputStream
          .computeSInt32Size(10, positionlat_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeSInt32Size(11, positionlong_);
      }
      // Counted because writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * All eleven fields are compared by presence and then value, plus the unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other classes go to the library's generic comparison.
      if (!(obj instanceof Record)) {
        return super.equals(obj);
      }
      Record other = (Record) obj;

      if (hasTimestampoffset() != other.hasTimestampoffset()) return false;
      if (hasTimestampoffset()) {
        if (getTimestampoffset()
            != other.getTimestampoffset()) return false;
      }
      if (hasPower() != other.hasPower()) return false;
      if (hasPower()) {
        if (getPower()
            != other.getPower()) return false;
      }
      if (hasSpeed() != other.hasSpeed()) return false;
      if (hasSpeed()) {
        if (getSpeed()
            != other.getSpeed()) return false;
      }
      if (hasCadence() != other.hasCadence()) return false;
      if (hasCadence()) {
        if (getCadence()
            != other.getCadence()) return false;
      }
      if (hasHeart() != other.hasHeart()) return false;
      if (hasHeart()) {
        if (getHeart()
            != other.getHeart()) return false;
      }
      if (hasDistance() != other.hasDistance()) return false;
      if (hasDistance()) {
        if (getDistance()
            != other.getDistance()) return false;
      }
      if (hasSlope() != other.hasSlope()) return false;
      if (hasSlope()) {
        if (getSlope()
            != other.getSlope()) return false;
      }
      if (hasTargetpower() != other.hasTargetpower()) return false;
      if (hasTargetpower()) {
        if (getTargetpower()
            != other.getTargetpower()) return false;
      }
      if (hasAltitude() != other.hasAltitude()) return false;
      if (hasAltitude()) {
        if (getAltitude()
            != other.getAltitude()) return false;
      }
      if (hasPositionlat() != other.hasPositionlat()) return false;
      if (hasPositionlat()) {
        if (getPositionlat()
            != other.getPositionlat()) return false;
      }
      if (hasPositionlong() != other.hasPositionlong()) return false;
      if (hasPositionlong()) {
        if (getPositionlong()
            != other.getPositionlong()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Same mixing scheme as the other types, cached with 0 meaning not computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTimestampoffset()) {
        hash = (37 * hash) + TIMESTAMPOFFSET_FIELD_NUMBER;
        hash = (53 * hash) + getTimestampoffset();
      }
      if (hasPower()) {
        hash = (37 * hash) + POWER_FIELD_NUMBER;
        hash = (53 * hash) + getPower();
      }
      if (hasSpeed()) {
        hash = (37 * hash) + SPEED_FIELD_NUMBER;
        hash = (53 * hash) + getSpeed();
      }
      if (hasCadence()) {
        hash = (37 * hash) + CADENCE_FIELD_NUMBER;
        hash = (53 * hash) + getCadence();
      }
      if (hasHeart()) {
        hash = (37 * hash) + HEART_FIELD_NUMBER;
        hash = (53 * hash) + getHeart();
      }
      if (hasDistance()) {
        hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
        hash = (53 * hash) + getDistance();
      }
      if (hasSlope()) {
        hash = (37 * hash) + SLOPE_FIELD_NUMBER;
        hash = (53 * hash) + getSlope();
      }
      if (hasTargetpower()) {
        hash = (37 * hash) + TARGETPOWER_FIELD_NUMBER;
        hash = (53 * hash) + getTargetpower();
      }
      if (hasAltitude()) {
        hash = (37 * hash) + ALTITUDE_FIELD_NUMBER;
        hash = (53 * hash) + getAltitude();
      }
      if (hasPositionlat()) {
        hash = (37 * hash) + POSITIONLAT_FIELD_NUMBER;
        hash = (53 * hash) + getPositionlat();
      }
      if (hasPositionlong()) {
        hash = (37 * hash) + POSITIONLONG_FIELD_NUMBER;
        hash = (53 * hash) + getPositionlong();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Like every parseFrom here, this rejects data without timestampoffset.
     */
    public static Record parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Record parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Record parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Record parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * An empty array fails because timestampoffset is missing.
     */
    public static Record parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Record parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Record parseFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Record parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed form, suited to a stream of many Records one after another; returns null at
     * end of stream.
     */
    public static Record parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Record parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Record parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Record parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Empty Builder from the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * New Builder holding prototype's set fields.
     */
    public static Builder newBuilder(Record prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Default instance short-cut; other instances are merged.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Child Builder reporting changes to parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.wanlu.app.proto.Record}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.wanlu.app.proto.Record)
        RecordOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Wanlu.internal_static_com_wanlu_app_proto_Record_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Wanlu.internal_static_com_wanlu_app_proto_Record_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Record.class, Builder.class);
      }

      /**
       * Top-level builder with no parent.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // No message-typed fields, so there is nothing to force.
        if (Record.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Zeroes all eleven fields and clears their bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        timestampoffset_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        power_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        speed_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        cadence_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        heart_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        distance_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        slope_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        targetpower_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        altitude_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        positionlat_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        positionlong_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Wanlu.internal_static_com_wanlu_app_proto_Record_descriptor;
      }

      @Override
      public Record getDefaultInstanceForType() {
        return Record.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException if timestampoffset is missing; every other field may
       * be left unset.
       */
      @Override
      public Record build() {
        Record result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builds without the required check; values are copied for every field and bits only for set
       * ones.
       */
      @Override
      public Record buildPartial() {
        Record result = new Record(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.timestampoffset_ = timestampoffset_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.power_ = power_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.speed_ = speed_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.cadence_ = cadence_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.heart_ = heart_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.distance_ = distance_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.slope_ = slope_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.targetpower_ = targetpower_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.altitude_ = altitude_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.positionlat_ = positionlat_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.positionlong_ = positionlong_;
        // Assigned after all values, so the bits match them.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean for parent notification.
        onBuilt();
        return result;
      }

      /**
       * Independent copy using the base class.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * Reflective setter resolved to a typed setter, for example setPositionlat.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      /**
       * No oneof is declared; this only forwards.
       */
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Record goes to the typed merge; other types take the base reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Record) {
          return mergeFrom((Record)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overlay merge: each field set on other overwrites this builder's value, and unset ones
       * keep theirs. For example, merging a Record holding only speed 30 into a builder with speed
       * 20 and heart 90 gives speed 30 and heart 90.
       */
      public Builder mergeFrom(Record other) {
        // Identity check; merging the empty shared instance changes nothing.
        if (other == Record.getDefaultInstance()) return this;
        if (other.hasTimestampoffset()) {
          setTimestampoffset(other.getTimestampoffset());
        }
        if (other.hasPower()) {
          setPower(other.getPower());
        }
        if (other.hasSpeed()) {
          setSpeed(other.getSpeed());
        }
        if (other.hasCadence()) {
          setCadence(other.getCadence());
        }
        if (other.hasHeart()) {
          setHeart(other.getHeart());
        }
        if (other.hasDistance()) {
          setDistance(other.getDistance());
        }
        if (other.hasSlope()) {
          setSlope(other.getSlope());
        }
        if (other.hasTargetpower()) {
          setTargetpower(other.getTargetpower());
        }
        if (other.hasAltitude()) {
          setAltitude(other.getAltitude());
        }
        if (other.hasPositionlat()) {
          setPositionlat(other.getPositionlat());
        }
        if (other.hasPositionlong()) {
          setPositionlong(other.getPositionlong());
        }
        // Unknown fields are combined, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same single required field as Record.isInitialized, checked on each call.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasTimestampoffset()) {
          return false;
        }
        return true;
      }

      /**
       * Parses and merges one Record; the partial result is merged even on failure.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Record parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the fields read before the error.
          parsedMessage = (Record) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as Record's, 0x1 to 0x400.
       */
      private int bitField0_;

      private int timestampoffset_;
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return Whether the timestampoffset field is set.
       */
      @Override
      public boolean hasTimestampoffset() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return The timestampoffset.
       */
      @Override
      public int getTimestampoffset() {
        return timestampoffset_;
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @param value The timestampoffset to set.
       * @return This builder for chaining.
       */
      public Builder setTimestampoffset(int value) {
        // Sets the bit with the value, so 0 satisfies the required check.
        bitField0_ |= 0x00000001;
        timestampoffset_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 timestampoffset = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestampoffset() {
        // Clearing the only required field makes build() fail until it is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        timestampoffset_ = 0;
        onChanged();
        return this;
      }

      private int power_;
      /**
       * <code>optional int32 power = 2;</code>
       * @return Whether the power field is set.
       */
      @Override
      public boolean hasPower() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 power = 2;</code>
       * @return The power.
       */
      @Override
      public int getPower() {
        return power_;
      }
      /**
       * <code>optional int32 power = 2;</code>
       * @param value The power to set.
       * @return This builder for chaining.
       */
      public Builder setPower(int value) {
        // int32: negative values cost ten bytes on the wire.
        bitField0_ |= 0x00000002;
        power_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 power = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPower() {
        bitField0_ = (bitField0_ & ~0x00000002);
        power_ = 0;
        onChanged();
        return this;
      }

      private int speed_;
      /**
       * <code>optional int32 speed = 3;</code>
       * @return Whether the speed field is set.
       */
      @Override
      public boolean hasSpeed() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 speed = 3;</code>
       * @return The speed.
       */
      @Override
      public int getSpeed() {
        return speed_;
      }
      /**
       * <code>optional int32 speed = 3;</code>
       * @param value The speed to set.
       * @return This builder for chaining.
       */
      public Builder setSpeed(int value) {
        // Optional int32 field; the bit is set with the value.
        bitField0_ |= 0x00000004;
        speed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 speed = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSpeed() {
        bitField0_ = (bitField0_ & ~0x00000004);
        speed_ = 0;
        onChanged();
        return this;
      }

      private int cadence_;
      /**
       * <code>optional int32 cadence = 4;</code>
       * @return Whether the cadence field is set.
       */
      @Override
      public boolean hasCadence() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 cadence = 4;</code>
       * @return The cadence.
       */
      @Override
      public int getCadence() {
        return cadence_;
      }
      /**
       * <code>optional int32 cadence = 4;</code>
       * @param value The cadence to set.
       * @return This builder for chaining.
       */
      public Builder setCadence(int value) {
        // Optional int32 field; the bit is set with the value.
        bitField0_ |= 0x00000008;
        cadence_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 cadence = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCadence() {
        bitField0_ = (bitField0_ & ~0x00000008);
        cadence_ = 0;
        onChanged();
        return this;
      }

      private int heart_;
      /**
       * <code>optional int32 heart = 5;</code>
       * @return Whether the heart field is set.
       */
      @Override
      public boolean hasHeart() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 heart = 5;</code>
       * @return The heart.
       */
      @Override
      public int getHeart() {
        return heart_;
      }
      /**
       * <code>optional int32 heart = 5;</code>
       * @param value The heart to set.
       * @return This builder for chaining.
       */
      public Builder setHeart(int value) {
        // Optional int32 field; the bit is set with the value.
        bitField0_ |= 0x00000010;
        heart_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 heart = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearHeart() {
        bitField0_ = (bitField0_ & ~0x00000010);
        heart_ = 0;
        onChanged();
        return this;
      }

      private int distance_;
      /**
       * <code>optional int32 distance = 6;</code>
       * @return Whether the distance field is set.
       */
      @Override
      public boolean hasDistance() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 distance = 6;</code>
       * @return The distance.
       */
      @Override
      public int getDistance() {
        return distance_;
      }
      /**
       * <code>optional int32 distance = 6;</code>
       * @param value The distance to set.
       * @return This builder for chaining.
       */
      public Builder setDistance(int value) {
        // Optional int32 field; the bit is set with the value.
        bitField0_ |= 0x00000020;
        distance_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 distance = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearDistance() {
        bitField0_ = (bitField0_ & ~0x00000020);
        distance_ = 0;
        onChanged();
        return this;
      }

      private int slope_;
      /**
       * <code>optional int32 slope = 7;</code>
       * @return Whether the slope field is set.
       */
      @Override
      public boolean hasSlope() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional int32 slope = 7;</code>
       * @return The slope.
       */
      @Override
      public int getSlope() {
        return slope_;
      }
      /**
       * <code>optional int32 slope = 7;</code>
       * @param value The slope to set.
       * @return This builder for chaining.
       */
      public Builder setSlope(int value) {
        // int32: a negative slope costs ten bytes on the wire.
        bitField0_ |= 0x00000040;
        slope_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 slope = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSlope() {
        bitField0_ = (bitField0_ & ~0x00000040);
        slope_ = 0;
        onChanged();
        return this;
      }

      private int targetpower_;
      /**
       * <code>optional int32 targetpower = 8;</code>
       * @return Whether the targetpower field is set.
       */
      @Override
      public boolean hasTargetpower() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional int32 targetpower = 8;</code>
       * @return The targetpower.
       */
      @Override
      public int getTargetpower() {
        return targetpower_;
      }
      /**
       * <code>optional int32 targetpower = 8;</code>
       * @param value The targetpower to set.
       * @return This builder for chaining.
       */
      public Builder setTargetpower(int value) {
        // Optional int32 field; the bit is set with the value.
        bitField0_ |= 0x00000080;
        targetpower_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 targetpower = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearTargetpower() {
        bitField0_ = (bitField0_ & ~0x00000080);
        targetpower_ = 0;
        onChanged();
        return this;
      }

      private int altitude_;
      /**
       * <code>optional int32 altitude = 9;</code>
       * @return Whether the altitude field is set.
       */
      @Override
      public boolean hasAltitude() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 altitude = 9;</code>
       * @return The altitude.
       */
      @Override
      public int getAltitude() {
        return altitude_;
      }
      /**
       * <code>optional int32 altitude = 9;</code>
       * @param value The altitude to set.
       * @return This builder for chaining.
       */
      public Builder setAltitude(int value) {
        // int32: a negative altitude costs ten bytes on the wire.
        bitField0_ |= 0x00000100;
        altitude_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 altitude = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAltitude() {
        bitField0_ = (bitField0_ & ~0x00000100);
        altitude_ = 0;
        onChanged();
        return this;
      }

      private int positionlat_;
      /**
       * <code>optional sint32 positionlat = 10;</code>
       * @return Whether the positionlat field is set.
       */
      @Override
      public boolean hasPositionlat() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional sint32 positionlat = 10;</code>
       * @return The positionlat.
       */
      @Override
      public int getPositionlat() {
        return positionlat_;
      }
      /**
       * <code>optional sint32 positionlat = 10;</code>
       * @param value The positionlat to set.
       * @return This builder for chaining.
       */
      public Builder setPositionlat(int value) {
        // Takes the plain signed value; ZigZag encoding happens only in writeTo, so -1 costs one
        // byte there.
        bitField0_ |= 0x00000200;
        positionlat_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional sint32 positionlat = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearPositionlat() {
        bitField0_ = (bitField0_ & ~0x00000200);
        positionlat_ = 0;
        onChanged();
        return this;
      }

      private int positionlong_;
      /**
       * <code>optional sint32 positionlong = 11;</code>
       * @return Whether the positionlong field is set.
       */
      @Override
      public boolean hasPositionlong() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional sint32 positionlong = 11;</code>
       * @return The positionlong.
       */
      @Override
      public int getPositionlong() {
        return positionlong_;
      }
      /**
       * <code>optional sint32 positionlong = 11;</code>
       * @param value The positionlong to set.
       * @return This builder for chaining.
       */
      public Builder setPositionlong(int value) {
        // Plain signed value; it is ZigZag-encoded only when written.
        bitField0_ |= 0x00000400;
        positionlong_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional sint32 positionlong = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearPositionlong() {
        // Clears bit 0x400 and zeroes the value, so field 11 is omitted on write.
        bitField0_ = (bitField0_ & ~0x00000400);
        positionlong_ = 0;
        onChanged();
        return this;
      }
      /**
       * Replaces the unknown-field set wholesale, unlike mergeUnknownFields below.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.wanlu.app.proto.Record)
    }

    // @@protoc_insertion_point(class_scope:com.wanlu.app.proto.Record)
    private static final Record DEFAULT_INSTANCE;
    static {
      // Empty shared instance; newBuilder and mergeFrom compare against it by identity.
      DEFAULT_INSTANCE = new Record();
    }

    public static Record getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returned by parser() and getParserForType(); its parseFrom methods add the required-field
     * check.
     */
    @Deprecated
    public static final Parser<Record>
        PARSER = new AbstractParser<Record>() {
      @Override
      public Record parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Constructs a new Record from the stream; on error, the exception carries the unfinished
        // message.
        return new Record(input, extensionRegistry);
      }
    };

    public static Parser<Record> parser() {
      return PARSER;
    }

    @Override
    public Parser<Record> getParserForType() {
      return PARSER;
    }

    @Override
    public Record getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor-table slots, one pair per message type. They are filled once by the
   * static block below and read by each getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_com_wanlu_app_proto_Header_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_wanlu_app_proto_Header_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_wanlu_app_proto_ActStart_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_wanlu_app_proto_ActStart_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_wanlu_app_proto_ActEnd_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_wanlu_app_proto_ActEnd_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_wanlu_app_proto_DeviceData_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_wanlu_app_proto_DeviceData_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_wanlu_app_proto_Record_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_wanlu_app_proto_Record_fieldAccessorTable;

  /**
   * The file descriptor from which each message descriptor below is taken.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because the assigner callback below sets it during the static block, rather than a
   * direct assignment.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema split into string literals. internalBuildGeneratedFileFrom parses it, and
    // the message order and field names it holds fix the indexes and accessor names used below.
    String[] descriptorData = {
      "\n\013wanlu.proto\022\023com.wanlu.app.proto\">\n\006Hea" +
      "der\022\017\n\007version\030\001 \002(\005\022\021\n\ttimestamp\030\002 \002(\r\022" +
      "\020\n\010platform\030\003 \001(\005\"i\n\010ActStart\022\027\n\017timesta" +
      "mpoffset\030\001 \002(\r\022\017\n\007acttype\030\002 \002(\005\0223\n\ndevic" +
      "edata\030\003 \001(\0132\037.com.wanlu.app.proto.D" +
      "eviceData\"\267\002\n\006ActEnd\022\027\n\017timestampoffset\030" +
      "\001 \002(\r\022\020\n\010recordid\030\002 \002(\t\022\023\n\013totalascent\030\003 " +
      "\001(\r\022\025\n\rtotaldistance\030\004 \001(\005\022\030\n\020totalelaps" +
      "edtime\030\005 \001(\005\022\021\n\ttotaltime\030\006 \001(\005\022\025\n\rtotal" +
      "calories\030\007 \001(\r\022\020\n\010maxpower\030\010 \001(\r\022\020\n\010maxs" +
      "peed\030\t \001(\005\022\022\n\nmaxcadence\030\n \001(\r\022\020\n\010maxhea" +
      "rt\030\013 \001(\r\022\022\n\navgcadence\030\014 \001(\r\022\020\n\010avgspee" +
      "d\030\r \001(\005\022\020\n\010avgpower\030\016 \001(\r\022\020\n\010avgheart\030\017 " +
      "\001(\r\"\210\001\n\nDeviceData\022\n\n\002id\030\001 \002(\005\022\024\n\014device" +
      "number\030\002 \001(\005\022\022\n\ndevicetype\030\003 \001(\005\022\030\n\020tran" +
      "smissiontype\030\004 \001(\005\022\025\n\rmanufactureid\030\005 \001(" +
      "\005\022\023\n\013modelnumber\030\006 \001(\005\"\322\001\n\006Record\022\027\n\017tim" +
      "estampoffset\030\001 \002(\r\022\r\n\005power\030\002 \001(\005\022\r\n\005spee" +
      "d\030\003 \001(\005\022\017\n\007cadence\030\004 \001(\005\022\r\n\005heart\030\005 \001(\005\022" +
      "\020\n\010distance\030\006 \001(\005\022\r\n\005slope\030\007 \001(\005\022\023\n\013targe" +
      "tpower\030\010 \001(\005\022\020\n\010altitude\030\t \001(\005\022\023\n\013positi" +
      "onlat\030\n \001(\021\022\024\n\014positionlong\030\013 \001(\021"
    };
    // Receives the built root descriptor and stores it in descriptor; returning null means no
    // extension registry is needed to finish the build.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      @Override
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };
    // No dependency files are passed, so the schema can refer only to types inside this file. The
    // assigner runs before this call returns, so getDescriptor is ready for the lookups below.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Index 0 is the first message in the schema. The lookups below assume the order Header,
    // ActStart, ActEnd, DeviceData, Record, and a different order would pair a class with the
    // wrong descriptor.
    internal_static_com_wanlu_app_proto_Header_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are the camel-cased field names, in descriptor field order. The table derives method
    // names such as getVersion, hasVersion and setVersion from them, so each name must match
    // methods on Header and its Builder.
    internal_static_com_wanlu_app_proto_Header_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_wanlu_app_proto_Header_descriptor,
        new String[] { "Version", "Timestamp", "Platform", });
    // Index 1: ActStart.
    internal_static_com_wanlu_app_proto_ActStart_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // For Devicedata, the table also looks up the message-field accessors, including
    // getDevicedataBuilder on the Builder.
    internal_static_com_wanlu_app_proto_ActStart_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_wanlu_app_proto_ActStart_descriptor,
        new String[] { "Timestampoffset", "Acttype", "Devicedata", });
    // Index 2: ActEnd.
    internal_static_com_wanlu_app_proto_ActEnd_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Fifteen names, one per ActEnd field in field-number order; Recordid resolves to both the
    // String and the bytes accessors.
    internal_static_com_wanlu_app_proto_ActEnd_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_wanlu_app_proto_ActEnd_descriptor,
        new String[] { "Timestampoffset", "Recordid", "Totalascent", "Totaldistance", "Totalelapsedtime", "Totaltime", "Totalcalories", "Maxpower", "Maxspeed", "Maxcadence", "Maxheart", "Avgcadence", "Avgspeed", "Avgpower", "Avgheart", });
    // Index 3: DeviceData.
    internal_static_com_wanlu_app_proto_DeviceData_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Six names, matching DeviceData's six fields in order.
    internal_static_com_wanlu_app_proto_DeviceData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_wanlu_app_proto_DeviceData_descriptor,
        new String[] { "Id", "Devicenumber", "Devicetype", "Transmissiontype", "Manufactureid", "Modelnumber", });
    // Index 4: Record, the last message type.
    internal_static_com_wanlu_app_proto_Record_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Eleven names, matching Record's eleven fields in field-number order.
    internal_static_com_wanlu_app_proto_Record_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_wanlu_app_proto_Record_descriptor,
        new String[] { "Timestampoffset", "Power", "Speed", "Cadence", "Heart", "Distance", "Slope", "Targetpower", "Altitude", "Positionlat", "Positionlong", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
