package douyin.auth.model;

/**
 * @Description: auth stub
 */
public class AuthStub {

    /**
     * No-argument constructor. The stub sets no state.
     */
    public AuthStub() {

    }
}
