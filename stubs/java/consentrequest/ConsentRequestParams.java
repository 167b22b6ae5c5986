// Stand-in for the User Messaging Platform's ConsentRequestParameters (and its builder).
package consentrequest;

public final class ConsentRequestParams {
    public ConsentRequestParams() {
    }

    public ConsentRequestParams(ConsentRequestParams builder) {
    }
}
