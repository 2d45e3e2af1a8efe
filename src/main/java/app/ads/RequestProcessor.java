/*
 * Processes an ad request with its headers and parameters, either with no result or returning one;
 * both may throw ProcessingException.
 */
package app.ads;

public interface RequestProcessor {
    void process(AdRequestInfo request, RequestHeaders headers, RequestParameters parameters) throws ProcessingException;

    Object processWithResult(AdRequestInfo request, RequestHeaders headers, RequestParameters parameters) throws ProcessingException, ResultException;
}
