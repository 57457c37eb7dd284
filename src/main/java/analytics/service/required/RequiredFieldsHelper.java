/*
 * Package-private class that declares no fields or methods.
 */
package analytics.service.required;

class RequiredFieldsHelper {
}
