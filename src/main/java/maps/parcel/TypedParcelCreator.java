/*
 * Rebuilds objects of 30 different classes from an Android Parcel and makes typed arrays for them.
 * The int given to the constructor picks the class: types 0 to 28 each have a branch, and any
 * other value goes to the branch that builds v3_2. Every createFromParcel branch works the same
 * way. It takes an end position from c0_2.O, reads int headers until dataPosition reaches that
 * end, and dispatches on each header's low 16 bits as a field id. It then calls c0_2.p with the
 * same end and builds the object from the collected locals. Nested values are read by passing
 * another class's CREATOR to c0_2.h or c0_2.m. The static writeToParcel writes the layout that
 * type 26 reads back.
 */
package maps.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import l4.c0_2;
import p8.d_2;
import t8.f4_2;
import t8.r3_2;
import t8.u3_2;
import t8.v3_2;

/**
 * Parcelable creator shared by several classes; {@code type} selects which one is read and created.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so an instance serves exactly one class. It picks both the
     * createFromParcel branch and the element class in newArray. Values 0 to 28 have their own
     * branch. Anything else, negatives included, reaches the default branch that builds v3_2.
     */
    public final int type;

    /**
     * No range check is made here. An out-of-range value is not rejected but handled as the
     * default type in both createFromParcel and newArray.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes a t8.u_2 in the field layout that type 26 of createFromParcel reads: ids 2 and 4
     * carry the strings w and y, id 3 the nested x, and id 5 the long z. Changing an id or a value
     * kind here without the same change in case 26 breaks the round trip. flags is only passed on
     * to the nested write at id 3.
     */
    public static void writeToParcel(t8.u_2 item, Parcel parcel, int flags) {
        String firstString = item.w;
        // The value returned here is handed to d_2.L on the last line, so every field write has to
        // stay between these two calls. 20293 is passed as it stands.
        int start = d_2.H(parcel, 20293);
        d_2.y(parcel, 2, firstString);
        d_2.x(parcel, 3, item.x, flags);
        d_2.y(parcel, 4, item.y);
        // The long is taken into a local and written raw right after the d_2.F call for id 5. The
        // 8 passed there matches the eight bytes that writeLong puts out. Case 26 reads this field
        // back into a long with c0_2.I.
        long longValue = item.z;
        d_2.F(parcel, 5, 8);
        parcel.writeLong(longValue);
        d_2.L(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The loop below runs only while dataPosition is below this end value. The same
                // value is passed to c0_2.p once the loop exits.
                int end = c0_2.O(parcel);
                boolean flag = false;
                int firstInt = 0;
                int secondInt = 0;
                y_2 nested = null;
                float floatValue = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Fields may arrive in any order on the wire. Each id lands in its own local
                    // wherever it appears.
                    switch ((char) header) {
                        case 2:
                            floatValue = c0_2.E(parcel, header);
                            break;
                        case 3:
                            firstInt = c0_2.H(parcel, header);
                            break;
                        case 4:
                            secondInt = c0_2.H(parcel, header);
                            break;
                        case 5:
                            flag = c0_2.C(parcel, header);
                            break;
                        case 6:
                            // Field 6 is read with y_2.CREATOR, and y_2 is the class type 16
                            // builds. Without this field, nested stays null and null goes to z_2.
                            nested = (y_2) c0_2.h(parcel, header, y_2.CREATOR);
                            break;
                        default:
                            c0_2.L(parcel, header);
                            break;
                    }
                }
                // c0_2.p receives the same end that bounded the loop. Every branch makes this call
                // before building its result, so a new type should keep it.
                c0_2.p(parcel, end);
                // Constructor arguments follow field ids 2 to 6 in order: the float, the two ints,
                // the flag, then the nested y_2.
                return new z_2(floatValue, firstInt, secondInt, flag, nested);
            }
            // Builds a0_2 from a z_2 read at field 2 with z_2.CREATOR, where z_2 is the class of
            // type 0, and from a double at field 3.
            case 1: {
                int end = c0_2.O(parcel);
                z_2 nested = null;
                double doubleValue = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        nested = (z_2) c0_2.h(parcel, header, z_2.CREATOR);
                    } else if (fieldId != 3) {
                        c0_2.L(parcel, header);
                    } else {
                        // The double is read straight from the parcel after c0_2.S is called with
                        // the header and 8. The 8 matches the eight bytes readDouble consumes.
                        // Types 6 and 10 read their doubles the same way.
                        c0_2.S(parcel, header, 8);
                        doubleValue = parcel.readDouble();
                    }
                }
                c0_2.p(parcel, end);
                return new a0_2(nested, doubleValue);
            }
            // The constructor takes the byte array first even though it is field 4, so the call is
            // b0_2(bytes, id 2, id 3). A parcel without field 4 passes null for the array.
            case 2: {
                int end = c0_2.O(parcel);
                int firstInt = 0;
                int secondInt = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstInt = c0_2.H(parcel, header);
                    } else if (fieldId == 3) {
                        secondInt = c0_2.H(parcel, header);
                    } else if (fieldId != 4) {
                        c0_2.L(parcel, header);
                    } else {
                        // The byte array comes from c0_2.f. Its value replaces any earlier field 4
                        // if the id repeats.
                        bytes = c0_2.f(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new b0_2(bytes, firstInt, secondInt);
            }
            // secondFlag starts as true, unlike every other flag in this class. A parcel lacking
            // field 5 therefore yields true there, while a missing field 3 yields false.
            case 3: {
                int end = c0_2.O(parcel);
                boolean firstFlag = false;
                float firstFloat = 0.0f;
                float secondFloat = 0.0f;
                boolean secondFlag = true;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        binder = c0_2.G(parcel, header);
                    } else if (fieldId == 3) {
                        firstFlag = c0_2.C(parcel, header);
                    } else if (fieldId == 4) {
                        firstFloat = c0_2.E(parcel, header);
                    } else if (fieldId == 5) {
                        secondFlag = c0_2.C(parcel, header);
                    } else if (fieldId != 6) {
                        c0_2.L(parcel, header);
                    } else {
                        secondFloat = c0_2.E(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                // d0_2 is built with 0 and then filled member by member. w gets the tile delegate
                // or null, and x, y, z and A get fields 3, 4, 5 and 6 in id order.
                d0_2 result = new d0_2(0);
                result.x = true;
                result.z = true;
                result.A = 0.0f;
                k8.q_2 delegate = null;
                // A missing field 2 leaves the delegate null. queryLocalInterface returns a local
                // IInterface only when the binder lives in this process under that descriptor;
                // otherwise it returns null. A null result fails the instanceof test, so the
                // remote binder is wrapped in k8.p_2 with the same descriptor string.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    delegate = localInterface instanceof k8.q_2 ? (k8.q_2) localInterface : new k8.p_2(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 5);
                }
                result.w = delegate;
                result.x = firstFlag;
                result.y = firstFloat;
                result.z = secondFlag;
                result.A = secondFloat;
                return result;
            }
            // Four LatLng values at ids 2 to 5 and one LatLngBounds at id 6 go to f0_2 in id
            // order. Each one missing from the parcel arrives as null.
            case 4: {
                int end = c0_2.O(parcel);
                LatLng firstLatLng = null;
                LatLng secondLatLng = null;
                LatLng thirdLatLng = null;
                LatLng fourthLatLng = null;
                LatLngBounds bounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstLatLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 3) {
                        secondLatLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 4) {
                        thirdLatLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                    } else if (fieldId == 5) {
                        fourthLatLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 6) {
                        c0_2.L(parcel, header);
                    } else {
                        bounds = (LatLngBounds) c0_2.h(parcel, header, LatLngBounds.CREATOR);
                    }
                }
                c0_2.p(parcel, end);
                return new f0_2(firstLatLng, secondLatLng, thirdLatLng, fourthLatLng, bounds);
            }
            // The float at field 4 is held in a Float that starts null. A missing field 4
            // therefore reaches e_2 as null rather than 0.
            case 5: {
                int end = c0_2.O(parcel);
                int intValue = 0;
                IBinder binder = null;
                Float floatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        intValue = c0_2.H(parcel, header);
                    } else if (fieldId == 3) {
                        binder = c0_2.G(parcel, header);
                    } else if (fieldId != 4) {
                        c0_2.L(parcel, header);
                    } else {
                        floatValue = c0_2.F(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                // A binder present in field 3 is passed through c8.b_2.l1 and wrapped in a c_2.
                // Without field 3, e_2 gets null in that position.
                return new e_2(intValue, binder == null ? null : new c_2(c8.b_2.l1(binder)), floatValue);
            }
            // Fields 2 to 10 are read here: a LatLng, a double, a float, two ints, a float, two
            // flags and a list. The list at field 10 is read with q_2.CREATOR, where q_2 is the
            // class type 13 builds.
            case 6: {
                int end = c0_2.O(parcel);
                int firstInt = 0;
                int secondInt = 0;
                LatLng latLng = null;
                double doubleValue = 0.0d;
                float firstFloat = 0.0f;
                float secondFloat = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            // Same double pattern as type 1: c0_2.S with 8, then readDouble.
                            c0_2.S(parcel, header, 8);
                            doubleValue = parcel.readDouble();
                            break;
                        case 4:
                            firstFloat = c0_2.E(parcel, header);
                            break;
                        case 5:
                            firstInt = c0_2.H(parcel, header);
                            break;
                        case 6:
                            secondInt = c0_2.H(parcel, header);
                            break;
                        case 7:
                            secondFloat = c0_2.E(parcel, header);
                            break;
                        case 8:
                            firstFlag = c0_2.C(parcel, header);
                            break;
                        case 9:
                            secondFlag = c0_2.C(parcel, header);
                            break;
                        case 10:
                            list = c0_2.m(parcel, header, q_2.CREATOR);
                            break;
                        default:
                            c0_2.L(parcel, header);
                            break;
                    }
                }
                c0_2.p(parcel, end);
                // g_2 is made empty and filled by assignment. Field ids 2 to 10 map in order onto
                // its members w through E.
                g_2 result = new g_2();
                result.w = latLng;
                result.x = doubleValue;
                result.y = firstFloat;
                result.z = firstInt;
                result.A = secondInt;
                result.B = secondFloat;
                result.C = firstFlag;
                result.D = secondFlag;
                result.E = list;
                return result;
            }
            // Reads a string at id 2, a binder at id 3 and two ints at ids 4 and 5. A missing int
            // field gives 0 in the result, because firstInt and secondInt start at 0 and are
            // assigned last.
            case 7: {
                int end = c0_2.O(parcel);
                int firstInt = 0;
                String string = null;
                IBinder binder = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        string = c0_2.i(parcel, header);
                    } else if (fieldId == 3) {
                        binder = c0_2.G(parcel, header);
                    } else if (fieldId == 4) {
                        firstInt = c0_2.H(parcel, header);
                    } else if (fieldId != 5) {
                        c0_2.L(parcel, header);
                    } else {
                        secondInt = c0_2.H(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                r_2 result = new r_2();
                result.y = -5041134;
                result.z = -16777216;
                result.w = string;
                // The binder is wrapped into c_2 the same way as in type 5, and a missing field 3
                // leaves null.
                result.x = binder == null ? null : new c_2(c8.b_2.l1(binder));
                result.y = firstInt;
                result.z = secondInt;
                return result;
            }
            // Twelve fields use ids 2 to 13: a binder, a LatLng, a LatLngBounds, seven floats and
            // two flags. Float locals are numbered by wire order, so ids 10 to 12 become the fifth
            // to seventh floats after the flag at id 9.
            case 8: {
                int end = c0_2.O(parcel);
                IBinder binder = null;
                LatLng latLng = null;
                LatLngBounds bounds = null;
                float firstFloat = 0.0f;
                float secondFloat = 0.0f;
                float thirdFloat = 0.0f;
                float fourthFloat = 0.0f;
                float fifthFloat = 0.0f;
                float sixthFloat = 0.0f;
                float seventhFloat = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            binder = c0_2.G(parcel, header);
                            break;
                        case 3:
                            latLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            firstFloat = c0_2.E(parcel, header);
                            break;
                        case 5:
                            secondFloat = c0_2.E(parcel, header);
                            break;
                        case 6:
                            bounds = (LatLngBounds) c0_2.h(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            thirdFloat = c0_2.E(parcel, header);
                            break;
                        case 8:
                            fourthFloat = c0_2.E(parcel, header);
                            break;
                        case 9:
                            firstFlag = c0_2.C(parcel, header);
                            break;
                        case 10:
                            fifthFloat = c0_2.E(parcel, header);
                            break;
                        case 11:
                            sixthFloat = c0_2.E(parcel, header);
                            break;
                        case 12:
                            seventhFloat = c0_2.E(parcel, header);
                            break;
                        case 13:
                            secondFlag = c0_2.C(parcel, header);
                            break;
                        default:
                            c0_2.L(parcel, header);
                            break;
                    }
                }
                c0_2.p(parcel, end);
                l_2 result = new l_2();
                result.D = true;
                result.E = 0.0f;
                result.F = 0.5f;
                result.G = 0.5f;
                result.H = false;
                // Here the binder is wrapped into c_2 without a null check. A parcel lacking field
                // 2 passes null to c8.b_2.l1.
                result.w = new c_2(c8.b_2.l1(binder));
                result.x = latLng;
                result.y = firstFloat;
                result.z = secondFloat;
                result.A = bounds;
                result.B = thirdFloat;
                result.C = fourthFloat;
                // From here the result takes fields 9 to 13: firstFlag to D, the floats from ids
                // 10 to 12 to E, F and G, and secondFlag to H.
                result.D = firstFlag;
                result.E = fifthFloat;
                result.F = sixthFloat;
                result.G = seventhFloat;
                result.H = secondFlag;
                return result;
            }
            // The corners from fields 2 and 3 go to the LatLngBounds constructor in that order. A
            // corner absent from the parcel is passed as null.
            case 9: {
                int end = c0_2.O(parcel);
                LatLng firstCorner = null;
                LatLng secondCorner = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstCorner = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                    } else if (fieldId != 3) {
                        c0_2.L(parcel, header);
                    } else {
                        secondCorner = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                    }
                }
                c0_2.p(parcel, end);
                return new LatLngBounds(firstCorner, secondCorner);
            }
            // Both coordinates default to 0.0, so an empty record yields LatLng(0.0, 0.0). A
            // parcel holding only field 3 with 5.0 yields LatLng(0.0, 5.0).
            case 10: {
                int end = c0_2.O(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        c0_2.S(parcel, header, 8);
                        latitude = parcel.readDouble();
                    } else if (fieldId != 3) {
                        c0_2.L(parcel, header);
                    } else {
                        c0_2.S(parcel, header, 8);
                        longitude = parcel.readDouble();
                    }
                }
                c0_2.p(parcel, end);
                return new LatLng(latitude, longitude);
            }
            // Only field 2 is kept. Without it, n_2 receives a null string.
            case 11: {
                int end = c0_2.O(parcel);
                String string = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        c0_2.L(parcel, header);
                    } else {
                        string = c0_2.i(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new n_2(string);
            }
            // Defaults are set before the loop. fourthFloat starts at 0.5 and sixthFloat at 1.0,
            // so a parcel lacking ids 12 and 14 still gives 0.5 and 1.0, while the other floats
            // fall back to 0. Local names follow the order of assignment to result, not the field
            // ids.
            case 12: {
                int end = c0_2.O(parcel);
                LatLng latLng = null;
                String firstString = null;
                String secondString = null;
                IBinder binder = null;
                IBinder viewBinder = null;
                float firstFloat = 0.0f;
                float secondFloat = 0.0f;
                float fourthFloat = 0.5f;
                float thirdFloat = 0.0f;
                float sixthFloat = 1.0f;
                float fifthFloat = 0.0f;
                float seventhFloat = 0.0f;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) c0_2.h(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            firstString = c0_2.i(parcel, header);
                            break;
                        case 4:
                            secondString = c0_2.i(parcel, header);
                            break;
                        case 5:
                            binder = c0_2.G(parcel, header);
                            break;
                        case 6:
                            firstFloat = c0_2.E(parcel, header);
                            break;
                        case 7:
                            secondFloat = c0_2.E(parcel, header);
                            break;
                        case 8:
                            firstFlag = c0_2.C(parcel, header);
                            break;
                        case 9:
                            secondFlag = c0_2.C(parcel, header);
                            break;
                        case 10:
                            thirdFlag = c0_2.C(parcel, header);
                            break;
                        case 11:
                            thirdFloat = c0_2.E(parcel, header);
                            break;
                        case 12:
                            fourthFloat = c0_2.E(parcel, header);
                            break;
                        case 13:
                            fifthFloat = c0_2.E(parcel, header);
                            break;
                        case 14:
                            sixthFloat = c0_2.E(parcel, header);
                            break;
                        case 15:
                            seventhFloat = c0_2.E(parcel, header);
                            break;
                        // Id 16 shares the default path with unknown ids, so nothing written under
                        // it reaches the result.
                        case 16:
                        default:
                            c0_2.L(parcel, header);
                            break;
                        case 17:
                            firstInt = c0_2.H(parcel, header);
                            break;
                        case 18:
                            viewBinder = c0_2.G(parcel, header);
                            break;
                        case 19:
                            secondInt = c0_2.H(parcel, header);
                            break;
                        case 20:
                            thirdString = c0_2.i(parcel, header);
                            break;
                    }
                }
                c0_2.p(parcel, end);
                p_2 result = new p_2(0);
                result.A = 0.5f;
                result.B = 1.0f;
                result.D = true;
                result.E = false;
                result.F = 0.0f;
                result.G = 0.5f;
                result.H = 0.0f;
                result.I = 1.0f;
                result.K = 0;
                result.w = latLng;
                result.x = firstString;
                result.y = secondString;
                // Field 5's binder is wrapped into c_2 only when present; otherwise z is null.
                result.z = binder != null ? new c_2(c8.b_2.l1(binder)) : null;
                result.A = firstFloat;
                result.B = secondFloat;
                result.C = firstFlag;
                result.D = secondFlag;
                result.E = thirdFlag;
                result.F = thirdFloat;
                result.G = fourthFloat;
                result.H = fifthFloat;
                result.I = sixthFloat;
                result.J = seventhFloat;
                // The int from field 19 goes to M and the one from field 17 to K. The two ints are
                // not paired with members in id order.
                result.M = secondInt;
                result.K = firstInt;
                // c8.b_2.l1 is called on viewBinder even when field 18 was absent, and only its
                // result is null-checked. A non-null result is passed to c8.b_2.y1 and cast to
                // View before it is stored in L.
                c8.a_2 viewWrapper = c8.b_2.l1(viewBinder);
                result.L = viewWrapper == null ? null : (View) c8.b_2.y1(viewWrapper);
                // The string from field 20 is the last member filled.
                result.N = thirdString;
                return result;
            }
            // Shaped like type 5 without the binder: an int from field 2 and a Float that stays
            // null when field 3 never appears.
            case 13: {
                int end = c0_2.O(parcel);
                int intValue = 0;
                Float floatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        intValue = c0_2.H(parcel, header);
                    } else if (fieldId != 3) {
                        c0_2.L(parcel, header);
                    } else {
                        floatValue = c0_2.F(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                // q_2 is also the element class of the lists in types 6 and 15.
                return new q_2(intValue, floatValue);
            }
            // Two ints at ids 2 and 3 and an r_2 at id 4, read with r_2.CREATOR, where r_2 is the
            // class type 7 builds.
            case 14: {
                int end = c0_2.O(parcel);
                int firstInt = 0;
                int secondInt = 0;
                r_2 nested = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstInt = c0_2.H(parcel, header);
                    } else if (fieldId == 3) {
                        secondInt = c0_2.H(parcel, header);
                    } else if (fieldId != 4) {
                        c0_2.L(parcel, header);
                    } else {
                        nested = (r_2) c0_2.h(parcel, header, r_2.CREATOR);
                    }
                }
                c0_2.p(parcel, end);
                return new s_2(firstInt, secondInt, nested);
            }
            // Constructor arguments follow field ids 2 to 13 exactly, so a new field must be added
            // in both places. The three lists use the LatLng, q_2 and a0_2 creators, the classes
            // of types 10, 13 and 1. The two e_2 values at ids 9 and 10 are the class of type 5.
            case 15: {
                int end = c0_2.O(parcel);
                ArrayList firstList = null;
                float firstFloat = 0.0f;
                int firstInt = 0;
                float secondFloat = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int secondInt = 0;
                e_2 firstNested = null;
                e_2 secondNested = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstList = c0_2.m(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            firstFloat = c0_2.E(parcel, header);
                            break;
                        case 4:
                            firstInt = c0_2.H(parcel, header);
                            break;
                        case 5:
                            secondFloat = c0_2.E(parcel, header);
                            break;
                        case 6:
                            firstFlag = c0_2.C(parcel, header);
                            break;
                        case 7:
                            secondFlag = c0_2.C(parcel, header);
                            break;
                        case 8:
                            thirdFlag = c0_2.C(parcel, header);
                            break;
                        case 9:
                            firstNested = (e_2) c0_2.h(parcel, header, e_2.CREATOR);
                            break;
                        case 10:
                            secondNested = (e_2) c0_2.h(parcel, header, e_2.CREATOR);
                            break;
                        case 11:
                            secondInt = c0_2.H(parcel, header);
                            break;
                        case 12:
                            secondList = c0_2.m(parcel, header, q_2.CREATOR);
                            break;
                        case 13:
                            thirdList = c0_2.m(parcel, header, a0_2.CREATOR);
                            break;
                        default:
                            c0_2.L(parcel, header);
                            break;
                    }
                }
                c0_2.p(parcel, end);
                // Any list or e_2 field missing from the parcel reaches w_2 as null. The numeric
                // and flag fields fall back to 0 and false.
                return new w_2(firstList, firstFloat, firstInt, secondFloat, firstFlag, secondFlag, thirdFlag, firstNested, secondNested, secondInt, secondList, thirdList);
            }
            case 16: {
                int end = c0_2.O(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        c0_2.L(parcel, header);
                    } else {
                        binder = c0_2.G(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                // The binder reaches y_2 as read, with no wrapping. Types 5, 7, 8 and 12 wrap
                // theirs in c_2, and type 3 looks up a local interface.
                return new y_2(binder);
            }
            // Field ids here start at 1. Field 5 is the one value held boxed: s7.b_2 receives null
            // rather than 0 when that field never appears.
            case 17: {
                int end = c0_2.O(parcel);
                PendingIntent pendingIntent = null;
                int firstInt = 0;
                int secondInt = 0;
                String string = null;
                Integer boxedInt = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstInt = c0_2.H(parcel, header);
                    } else if (fieldId == 2) {
                        secondInt = c0_2.H(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) c0_2.h(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        string = c0_2.i(parcel, header);
                    } else if (fieldId != 5) {
                        c0_2.L(parcel, header);
                    } else {
                        // An empty field clears a value read earlier
                        int size = c0_2.J(parcel, header);
                        if (size == 0) {
                            boxedInt = null;
                        } else {
                            // For a non-empty field, c0_2.U is called with the size and 4,
                            // matching the four bytes of the readInt that follows.
                            c0_2.U(parcel, size, 4);
                            boxedInt = Integer.valueOf(parcel.readInt());
                        }
                    }
                }
                c0_2.p(parcel, end);
                return new s7.b_2(firstInt, secondInt, pendingIntent, string, boxedInt);
            }
            // longValue starts at -1, so a parcel without field 3 hands -1 to s7.d_2. The int and
            // the flag default to 0 and false.
            case 18: {
                int end = c0_2.O(parcel);
                String string = null;
                int intValue = 0;
                long longValue = -1;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        string = c0_2.i(parcel, header);
                    } else if (fieldId == 2) {
                        intValue = c0_2.H(parcel, header);
                    } else if (fieldId == 3) {
                        // The long comes through c0_2.I, as do all long fields read in this class.
                        longValue = c0_2.I(parcel, header);
                    } else if (fieldId != 4) {
                        c0_2.L(parcel, header);
                    } else {
                        flag = c0_2.C(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new s7.d_2(string, intValue, longValue, flag);
            }
            // The long at field 5 has the same -1 default as type 18. Here the flag is id 1 and is
            // also the first constructor argument.
            case 19: {
                int end = c0_2.O(parcel);
                String string = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean flag = false;
                long longValue = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = c0_2.C(parcel, header);
                    } else if (fieldId == 2) {
                        string = c0_2.i(parcel, header);
                    } else if (fieldId == 3) {
                        firstInt = c0_2.H(parcel, header);
                    } else if (fieldId == 4) {
                        secondInt = c0_2.H(parcel, header);
                    } else if (fieldId != 5) {
                        c0_2.L(parcel, header);
                    } else {
                        longValue = c0_2.I(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new s7.r_2(flag, string, firstInt, secondInt, longValue);
            }
            // The library's Scope is built from the int at id 1 and the string at id 2.
            case 20: {
                int end = c0_2.O(parcel);
                String string = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = c0_2.H(parcel, header);
                    } else if (fieldId != 2) {
                        c0_2.L(parcel, header);
                    } else {
                        string = c0_2.i(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new Scope(intValue, string);
            }
            // Status gets an int, a string, a PendingIntent and an s7.b_2 read with
            // s7.b_2.CREATOR. s7.b_2 is also the class type 17 builds.
            case 21: {
                int end = c0_2.O(parcel);
                PendingIntent pendingIntent = null;
                String string = null;
                s7.b_2 nested = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        intValue = c0_2.H(parcel, header);
                    } else if (fieldId == 2) {
                        string = c0_2.i(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) c0_2.h(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        c0_2.L(parcel, header);
                    } else {
                        nested = (s7.b_2) c0_2.h(parcel, header, s7.b_2.CREATOR);
                    }
                }
                c0_2.p(parcel, end);
                return new Status(intValue, string, pendingIntent, nested);
            }
            // Argument order differs from id order: the int at id 2 comes first, then the longs at
            // ids 1 and 3. Both longs default to 0 here, not to the -1 of types 18 and 19.
            case 22: {
                int end = c0_2.O(parcel);
                int intValue = 0;
                long firstLong = 0;
                long secondLong = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstLong = c0_2.I(parcel, header);
                    } else if (fieldId == 2) {
                        intValue = c0_2.H(parcel, header);
                    } else if (fieldId != 3) {
                        c0_2.L(parcel, header);
                    } else {
                        secondLong = c0_2.I(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new t8.d_2(intValue, firstLong, secondLong);
            }
            // Eleven fields at ids 2 to 12 are passed to t8.e_2 in id order. The three t8.u_2
            // values at ids 8, 10 and 12 use t8.u_2.CREATOR, the class that type 26 builds and
            // writeToParcel writes. The nested value at id 4 uses f4_2.CREATOR.
            case 23: {
                int end = c0_2.O(parcel);
                String firstString = null;
                String secondString = null;
                f4_2 nested = null;
                String thirdString = null;
                t8.u_2 firstItem = null;
                t8.u_2 secondItem = null;
                t8.u_2 thirdItem = null;
                long firstLong = 0;
                long secondLong = 0;
                long thirdLong = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstString = c0_2.i(parcel, header);
                            break;
                        case 3:
                            secondString = c0_2.i(parcel, header);
                            break;
                        case 4:
                            nested = (f4_2) c0_2.h(parcel, header, f4_2.CREATOR);
                            break;
                        case 5:
                            firstLong = c0_2.I(parcel, header);
                            break;
                        case 6:
                            flag = c0_2.C(parcel, header);
                            break;
                        case 7:
                            thirdString = c0_2.i(parcel, header);
                            break;
                        case 8:
                            firstItem = (t8.u_2) c0_2.h(parcel, header, t8.u_2.CREATOR);
                            break;
                        case 9:
                            secondLong = c0_2.I(parcel, header);
                            break;
                        case 10:
                            secondItem = (t8.u_2) c0_2.h(parcel, header, t8.u_2.CREATOR);
                            break;
                        case 11:
                            thirdLong = c0_2.I(parcel, header);
                            break;
                        case 12:
                            thirdItem = (t8.u_2) c0_2.h(parcel, header, t8.u_2.CREATOR);
                            break;
                        default:
                            c0_2.L(parcel, header);
                            break;
                    }
                }
                c0_2.p(parcel, end);
                return new t8.e_2(firstString, secondString, nested, firstLong, flag, thirdString, firstItem, secondLong, secondItem, thirdLong, thirdItem);
            }
            // A single Bundle at id 1 goes to t8.i. Type 25 also reads one Bundle, but at id 2, so
            // a record of one type fed to the other leaves the Bundle null.
            case 24: {
                int end = c0_2.O(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c0_2.L(parcel, header);
                    } else {
                        bundle = c0_2.e(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                // With no field 1, t8.i receives a null Bundle.
                return new t8.i(bundle);
            }
            case 25: {
                int end = c0_2.O(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        c0_2.L(parcel, header);
                    } else {
                        bundle = c0_2.e(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new t8.t_2(bundle);
            }
            // Reads the layout writeToParcel produces: a string at id 2, a t8.t_2 at id 3 (the
            // class of type 25), a string at id 4 and a long at id 5. The constructor puts the
            // long last.
            case 26: {
                int end = c0_2.O(parcel);
                String firstString = null;
                long longValue = 0;
                t8.t_2 nested = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstString = c0_2.i(parcel, header);
                    } else if (fieldId == 3) {
                        nested = (t8.t_2) c0_2.h(parcel, header, t8.t_2.CREATOR);
                    } else if (fieldId == 4) {
                        secondString = c0_2.i(parcel, header);
                    } else if (fieldId != 5) {
                        c0_2.L(parcel, header);
                    } else {
                        longValue = c0_2.I(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new t8.u_2(firstString, nested, secondString, longValue);
            }
            // r3_2 takes the int from id 3 first, then the string from id 1 and the long from id
            // 2. Any change to the ids must keep this mapping.
            case 27: {
                int end = c0_2.O(parcel);
                String string = null;
                int intValue = 0;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        string = c0_2.i(parcel, header);
                    } else if (fieldId == 2) {
                        longValue = c0_2.I(parcel, header);
                    } else if (fieldId != 3) {
                        c0_2.L(parcel, header);
                    } else {
                        intValue = c0_2.H(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new r3_2(intValue, string, longValue);
            }
            // Seven fields at ids 1 to 7 are passed to u3_2 in id order. The longs and the int
            // default to 0, and the byte array, strings and Bundle default to null.
            case 28: {
                int end = c0_2.O(parcel);
                Bundle bundle = null;
                byte[] bytes = null;
                int intValue = 0;
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstLong = c0_2.I(parcel, header);
                            break;
                        case 2:
                            bytes = c0_2.f(parcel, header);
                            break;
                        case 3:
                            firstString = c0_2.i(parcel, header);
                            break;
                        case 4:
                            bundle = c0_2.e(parcel, header);
                            break;
                        case 5:
                            intValue = c0_2.H(parcel, header);
                            break;
                        case 6:
                            secondLong = c0_2.I(parcel, header);
                            break;
                        case 7:
                            secondString = c0_2.i(parcel, header);
                            break;
                        default:
                            c0_2.L(parcel, header);
                            break;
                    }
                }
                c0_2.p(parcel, end);
                return new u3_2(firstLong, bytes, firstString, bundle, intValue, secondLong, secondString);
            }
            // Reached for every type outside 0 to 28. It reads a list from id 1 with c0_2.g, which
            // takes no creator argument, and builds v3_2.
            default: {
                int end = c0_2.O(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        c0_2.L(parcel, header);
                    } else {
                        list = c0_2.g(parcel, header);
                    }
                }
                c0_2.p(parcel, end);
                return new v3_2(list);
            }
        }
    }

    /**
     * Each type must map to the same class that createFromParcel builds, so the two switches
     * change together. The default again covers every value outside 0 to 28. size goes straight
     * into the array creation, so a negative size throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new z_2[size];
            case 1:
                return new a0_2[size];
            case 2:
                return new b0_2[size];
            case 3:
                return new d0_2[size];
            case 4:
                return new f0_2[size];
            case 5:
                return new e_2[size];
            case 6:
                return new g_2[size];
            case 7:
                return new r_2[size];
            case 8:
                return new l_2[size];
            case 9:
                return new LatLngBounds[size];
            case 10:
                return new LatLng[size];
            case 11:
                return new n_2[size];
            case 12:
                return new p_2[size];
            case 13:
                return new q_2[size];
            case 14:
                return new s_2[size];
            case 15:
                return new w_2[size];
            case 16:
                return new y_2[size];
            case 17:
                return new s7.b_2[size];
            case 18:
                return new s7.d_2[size];
            case 19:
                return new s7.r_2[size];
            case 20:
                return new Scope[size];
            case 21:
                return new Status[size];
            case 22:
                return new t8.d_2[size];
            case 23:
                return new t8.e_2[size];
            case 24:
                return new t8.i[size];
            case 25:
                return new t8.t_2[size];
            case 26:
                return new t8.u_2[size];
            case 27:
                return new r3_2[size];
            case 28:
                return new u3_2[size];
            default:
                return new v3_2[size];
        }
    }
}
