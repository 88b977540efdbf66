// Stand-in for Realm (io.realm.Realm), whose engine is a native library: a small object store.
// Records are kept by their @PrimaryKey field; objects a query finds are the stored ones, so setters
// called inside a transaction change the record. Each commit writes the whole store as Gson JSON to
// the configuration's file under the app's files directory, where the next start reads it back.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();
    /** One store per file, shared by every getInstance. */
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static Context context;

    private final File file;
    /** Class name to records by primary key, in insertion order. */
    private final Map<String, Map<Object, RealmObject>> tables = new LinkedHashMap<>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        File file = new File(context.getFilesDir(), configuration.fileName);
        Realm realm = OPEN.get(file.getPath());
        if (realm == null) {
            realm = new Realm(file);
            OPEN.put(file.getPath(), realm);
        }
        return realm;
    }

    private Realm(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject stored = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : stored.entrySet()) {
                Class<?> type = Class.forName(table.getKey());
                for (JsonElement record : table.getValue().getAsJsonArray()) {
                    put((RealmObject) GSON.fromJson(record, type));
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, new ArrayList<>((Collection<E>) table(clazz.getName()).values()));
    }

    /** Changes apply to the stored objects at once; commitTransaction writes them to the file. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, Map<Object, RealmObject>> table : tables.entrySet()) {
            JsonArray records = new JsonArray();
            for (RealmObject record : table.getValue().values()) {
                records.add(GSON.toJsonTree(record));
            }
            stored.add(table.getKey(), records);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(stored, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** Stores a copy, replacing any record with the same primary key, and returns the stored copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E copy = (E) GSON.fromJson(GSON.toJson(object), object.getClass());
        put(copy);
        return copy;
    }

    void remove(RealmObject object) {
        table(object.getClass().getName()).remove(primaryKey(object));
    }

    private void put(RealmObject object) {
        table(object.getClass().getName()).put(primaryKey(object), object);
    }

    private Map<Object, RealmObject> table(String className) {
        return tables.computeIfAbsent(className, name -> new LinkedHashMap<>());
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }

    static Object fieldValue(Object object, String fieldName) {
        try {
            return read(object.getClass().getDeclaredField(fieldName), object);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object read(Field field, Object object) {
        field.setAccessible(true);
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
