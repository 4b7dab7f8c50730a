package content;

/** The content that AbstractDecoder.writeBuffer takes. */
public interface ContentBuffer {
}
