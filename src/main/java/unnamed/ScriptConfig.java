/*
 * Immutable value object for a script's id, priority, type, main-frame flag and source, whose
 * equality, hash code and string form all cover those five fields.
 */
package unnamed;

public final class ScriptConfig {

    public final ScriptType type;
    public final String scriptId;
    public final boolean forMainFrameOnly;
    public final String source;
    public final int priority;

    public ScriptConfig(String scriptId, int priority, ScriptType type, boolean forMainFrameOnly, String source) {
        this.scriptId = scriptId;
        this.priority = priority;
        this.type = type;
        this.forMainFrameOnly = forMainFrameOnly;
        this.source = source;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScriptConfig)) {
            return false;
        }
        ScriptConfig config = (ScriptConfig) obj;
        // scriptId and source are dereferenced directly, so a null in either on this object throws
        // NullPointerException; type is compared by reference and may be null on both sides.
        return this.scriptId.equals(config.scriptId) &&
                this.priority == config.priority &&
                this.type == config.type &&
                this.forMainFrameOnly == config.forMainFrameOnly &&
                this.source.equals(config.source);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field's hash is folded into a running total that is multiplied by 31, the same
        // pattern String.hashCode uses, so equal objects always get equal hashes.
        int idHash = this.scriptId.hashCode() * 31;
        int withPriority = HashMixer.combine(this.priority, idHash, 31);
        ScriptType scriptType = this.type;
        // type is the only field whose null is checked here; a null type adds 0 before the next
        // multiplication.
        int withType = (withPriority + (scriptType == null ? 0 : scriptType.hashCode())) * 31;
        // The boolean adds 1 when true and 0 when false.
        int mainFrameFlag = this.forMainFrameOnly ? 1 : 0;
        return StringHashing.combineString((withType + mainFrameFlag) * 31, 31, this.source);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields are printed in declaration order of the constructor parameters, with the text
        // appended by MessageFormatter completing the string.
        StringBuilder sb = new StringBuilder("ScriptConfig(scriptId=");
        sb.append(this.scriptId);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", forMainFrameOnly=");
        sb.append(this.forMainFrameOnly);
        sb.append(", source=");
        return MessageFormatter.finishWithString(this.source, ", messageHandler=null)", sb);
    }
}
