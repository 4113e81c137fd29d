/*
 * Serialization error that carries the names of missing fields. One constructor takes the list, a
 * message and a cause. The other builds the message from a serial name.
 */
package app.serialization;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends SerializationException {
    public final List missingFields;

    public MissingFieldException(List list, String str, MissingFieldException missingFieldException) {
        super(str, missingFieldException);
        // A null list throws NullPointerException.
        list.getClass();
        this.missingFields = list;
    }

    public MissingFieldException(String str, ArrayList arrayList) {
        // A single name gives the singular text, so [id] with serial name User yields Field 'id'
        // is required for type with serial name 'User', but it was missing; zero or several names
        // use the list's toString in the plural form.
        super(arrayList.size() == 1 ? "Field '" + arrayList.get(0) + "' is required for type with serial name '" + str + "', but it was missing" : "Fields " + arrayList + " are required for type with serial name '" + str + "', but they were missing", null);
        this.missingFields = arrayList;
    }
}
