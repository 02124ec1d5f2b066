/*
 * Gathers a class's subtypes and their type names by walking the introspector's subtype lists
 * recursively from a root class, and from a member's own subtype list when a member is given.
 * findBeanProperties keys results by class in a HashMap, so each class appears once and a named
 * entry replaces an unnamed one. findPropertiesForDeserialization keys entries by type name in
 * insertion order, then appends the visited classes that got no name. Both methods return a new
 * list of TypeNameEntry and keep no state between calls.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PropertyCollector extends ResolverBase implements Serializable {
    public final ArrayList findBeanProperties(MapperSettings config, AnnotatedMemberInfo member, TypeInfo type) {
        Class<?> cls;
        AnnotationReader introspector = config.getIntrospector();
        // Without a type, the raw type comes from member, so member must then be non-null.
        if (type == null) {
            cls = member.getRawType();
        } else {
            cls = type.rawClass;
        }
        HashMap map = new HashMap();
        // The member's subtypes are walked before the root class here, but the HashMap result
        // carries no visit order.
        if (member != null) {
            List<TypeNameEntry> subtypes = introspector.findSubtypes(member);
            if (subtypes != null) {
                for (TypeNameEntry subtype : subtypes) {
                    collectProperties(AnnotatedClassLookup.resolve(config, subtype.type), subtype, config, introspector, map);
                }
            }
        }
        TypeNameEntry rootEntry = new TypeNameEntry(cls, null);
        collectProperties(AnnotatedClassLookup.resolve(config, cls), rootEntry, config, introspector, map);
        return new ArrayList(map.values());
    }

    public final ArrayList findPropertiesForDeserialization(MapperSettings config, AnnotatedMemberInfo member, TypeInfo type) {
        AnnotationReader introspector = config.getIntrospector();
        Class<?> cls = type.rawClass;
        HashSet hashSet = new HashSet();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        TypeNameEntry rootEntry = new TypeNameEntry(cls, null);
        // Here the root class is walked first, so its name enters the ordered map before those of
        // the member's subtypes.
        collectPropertiesLinked(AnnotatedClassLookup.resolve(config, cls), rootEntry, config, hashSet, linkedHashMap);
        if (member != null) {
            List<TypeNameEntry> subtypes = introspector.findSubtypes(member);
            if (subtypes != null) {
                for (TypeNameEntry subtype : subtypes) {
                    collectPropertiesLinked(AnnotatedClassLookup.resolve(config, subtype.type), subtype, config, hashSet, linkedHashMap);
                }
            }
        }
        return mergeCollectedProperties(cls, hashSet, linkedHashMap);
    }

    public static void collectProperties(AnnotatedClassInfo annotatedClass, TypeNameEntry entry, MapperSettings config, AnnotationReader introspector, HashMap map) {
        // An unnamed entry takes the class's type name from the introspector when one is found.
        if (!entry.hasName()) {
            String typeName = introspector.findTypeName(annotatedClass);
            if (typeName != null) {
                entry = new TypeNameEntry(entry.type, typeName);
            }
        }
        // The key drops the name, so each class gets one slot whatever name it carries.
        TypeNameEntry key = new TypeNameEntry(entry.type, null);
        if (map.containsKey(key)) {
            // On a repeat visit, the stored entry is only upgraded from unnamed to named, and the
            // class's subtypes are not walked again, which also stops cycles. Example: A is first
            // stored unnamed, then met again named "a", so the slot now holds A named "a".
            if (entry.hasName() && !((TypeNameEntry) map.get(key)).hasName()) {
                map.put(key, entry);
                return;
            }
            return;
        }
        map.put(key, entry);
        List<TypeNameEntry> subtypes = introspector.findSubtypes(annotatedClass);
        if (subtypes == null || subtypes.isEmpty()) {
            return;
        }
        for (TypeNameEntry subtype : subtypes) {
            collectProperties(AnnotatedClassLookup.resolve(config, subtype.type), subtype, config, introspector, map);
        }
    }

    public static void collectPropertiesLinked(AnnotatedClassInfo annotatedClass, TypeNameEntry entry, MapperSettings config, HashSet hashSet, LinkedHashMap linkedHashMap) {
        AnnotationReader introspector = config.getIntrospector();
        if (!entry.hasName()) {
            String typeName = introspector.findTypeName(annotatedClass);
            if (typeName != null) {
                entry = new TypeNameEntry(entry.type, typeName);
            }
        }
        if (entry.hasName()) {
            // Names are the keys, so a later class with the same name replaces the value but keeps
            // the slot's original position.
            linkedHashMap.put(entry.name, entry);
        }
        // Subtypes are walked only the first time a class is seen; the set also records every
        // visited class for the merge step.
        if (hashSet.add(entry.type)) {
            List<TypeNameEntry> subtypes = introspector.findSubtypes(annotatedClass);
            if (subtypes == null || subtypes.isEmpty()) {
                return;
            }
            for (TypeNameEntry subtype : subtypes) {
                collectPropertiesLinked(AnnotatedClassLookup.resolve(config, subtype.type), subtype, config, hashSet, linkedHashMap);
            }
        }
    }

    public static ArrayList mergeCollectedProperties(Class cls, HashSet hashSet, LinkedHashMap linkedHashMap) {
        // Named entries come first, in insertion order.
        ArrayList arrayList = new ArrayList(linkedHashMap.values());
        for (TypeNameEntry entry : (Collection<TypeNameEntry>) linkedHashMap.values()) {
            // A class that ended up as a value in the ordered map is removed from the set, so the
            // set keeps the visited classes without a name there.
            hashSet.remove(entry.type);
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // The remaining classes are appended unnamed in HashSet order, which is unspecified.
            Class remaining = (Class) it.next();
            // the base type itself is skipped when it is abstract
            if (remaining != cls || !Modifier.isAbstract(remaining.getModifiers())) {
                arrayList.add(new TypeNameEntry(remaining, null));
            }
        }
        return arrayList;
    }

    public PropertyCollector() {
        super(0);
    }
}
