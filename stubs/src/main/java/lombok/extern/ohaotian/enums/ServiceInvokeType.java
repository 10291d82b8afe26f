package lombok.extern.ohaotian.enums;

/**
 * Stand-in for the service platform's enum of invoke types named by TempServiceInfo.
 */
public enum ServiceInvokeType {
    SpringCloud
}
