/*
 * Declares per-message-type operations to create, merge, freeze and size protobuf messages.
 */
package unnamed;

public interface ProtoSchema {

    Object newInstance();

    void mergeFrom(Object message, FieldReader reader, com.ralrero.protobuf.t2 registry);

    void makeImmutable(Object message);

    int getSerializedSize(com.ralrero.protobuf.b message);

}
