/*
 * YAML exception that carries a header, middle and footer text plus two source locations, and
 * renders them as one message built fresh by toString on each getMessage call.
 */
package errors;

import org.yaml.snakeyaml.error.YAMLException;

public class ErrorDetailException extends YAMLException {

    public final String header;

    public final String middle;

    public final String footer;

    public final Location firstDetail;

    public final Location secondDetail;

    public ErrorDetailException(final String header,
                                final Location firstDetail,
                                final String middle,
                                final Location secondDetail,
                                final String footer,
                                final Exception exception) {
        // The superclass message joins header, middle and secondDetail with "; " and omits
        // firstDetail and footer; null parts appear as the text null.
        super(header + "; " + middle + "; " + secondDetail, exception);
        this.header = header;
        this.firstDetail = firstDetail;
        this.middle = middle;
        this.secondDetail = secondDetail;
        this.footer = footer;
    }

    @Override
    public final String getMessage() {
        return toString();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        if (header != null) {
            builder.append(header).append("\n");
        }
        final String middle = this.middle;
        final Location secondDetail = this.secondDetail;
        // firstDetail is skipped only when middle and secondDetail exist, the names differ, and
        // line and column both match; for example a.yml 3:5 against b.yml 3:5 hides it.
        if (firstDetail != null && (middle == null || secondDetail == null ||
                firstDetail.name.equals(secondDetail.name) ||
                        firstDetail.line != secondDetail.line ||
                        firstDetail.column != secondDetail.column)) {
            builder.append(firstDetail.toString()).append("\n");
        }
        if (middle != null) {
            builder.append(middle).append("\n");
        }
        if (secondDetail != null) {
            builder.append(secondDetail.toString()).append("\n");
        }

        if (footer != null) {
            builder.append(footer).append("\n");
        }

        // Each non-null part ends with a newline; if all parts are null the result is empty.
        return builder.toString();
    }

}
