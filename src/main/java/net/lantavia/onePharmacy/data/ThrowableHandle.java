package net.lantavia.onePharmacy.data;

import java.io.IOException;
import retrofit2.HttpException;

public class ThrowableHandle {

    /** A message for the user, or null where there is none. */
    public static String getError(Throwable error) {
        if (error instanceof IOException)
            return "Can not reach the server, check your connection";
        return error instanceof HttpException ? error.getMessage() : null;
    }
}
