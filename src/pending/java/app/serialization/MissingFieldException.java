package app.serialization;

import androidx.compose.foundation.text.input.internal.w_2;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends SerializationException {
    public final List missingFields;

    public MissingFieldException(List list, String str, MissingFieldException missingFieldException) {
        // A null list throws NullPointerException before the superclass is built.
        list.getClass();
        super(str, missingFieldException);
        this.missingFields = list;
    }

    /**
     * Exactly one entry names that single field; any other size, empty included, prints the whole
     * list.
     */
    public MissingFieldException(String str, ArrayList arrayList) {
        str.getClass();
        super(arrayList.size() == 1 ? w_2.q(new StringBuilder("Field '"), (String) arrayList.get(0), "' is required for type with serial name '", str, "', but it was missing") : "Fields " + arrayList + " are required for type with serial name '" + str + "', but they were missing", null);
        this.missingFields = arrayList;
    }
}
