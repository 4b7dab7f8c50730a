package mb;

/** A definition's parameters, under their short name (implemented by app.params.Params). */
public interface a_2 {
}
