package elravo.stubserver;

import elravo.stubserver.Http.HttpError;
import elravo.stubserver.Http.Req;
import elravo.stubserver.Http.Router;
import elravo.stubserver.Store.Patient;

/** Base of the route groups: the shared state and the access-token check. */
abstract class Routes {
    final StubServer server;
    final Store store;
    final Catalog catalog;

    Routes(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.catalog = server.store.catalog;
    }

    abstract void register(Router r);

    /** The patient of the request's x-access-token; 401 when it is missing, unknown or expired. */
    Patient auth(Req r) {
        Patient p = store.byAccessToken(r.header("x-access-token"));
        if (p == null) throw new HttpError(401, "Unauthorized: invalid or expired access token");
        return p;
    }

    /** The authenticated patient, who must be the one the path names. */
    Patient authSelf(Req r, String param) {
        Patient p = auth(r);
        if (!String.valueOf(p.id).equals(r.p(param))) throw new HttpError(403, "Forbidden: not your account");
        return p;
    }

    /** The patient a path names, for the few calls the app sends without a token. */
    Patient patientAt(Req r, String param) {
        Patient p = store.patients.get(r.pInt(param));
        if (p == null) throw new HttpError(404, "Patient not found");
        return p;
    }
}
