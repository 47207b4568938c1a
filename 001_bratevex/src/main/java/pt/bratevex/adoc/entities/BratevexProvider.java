package pt.bratevex.adoc.entities;

import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;

/**
 * Declares the provider that the application definition refers to by the id "bratevex".
 */
@ProviderDefinition (
    id="bratevex",
    name="Contoso"
)
public class BratevexProvider {

}
