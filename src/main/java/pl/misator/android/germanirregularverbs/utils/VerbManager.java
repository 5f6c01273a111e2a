/*
 * Passes verb lookups through to a VerbDatabase, and maps a purchased SKU to the verb level it
 * unlocks.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;

import java.util.List;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;

public class VerbManager
{
    protected VerbDatabase repository;

    public VerbManager(Context appContext, VerbDatabase repository)
    {
        this.repository = repository;
    }

    public VerbLesson getVerb(int verbId) {return repository.getVerb(verbId);}
    public List<VerbLesson> getAllVerbs() {return repository.getAllVerbs(); }

    public void setLevel(String sku)
    {
        // The plain and "_pl" variants of each SKU unlock the same level. Example: "level_b1_pl"
        // leads to updateVerbLevel("level_b1", "B1"). The ad-free SKUs and any unknown string
        // change nothing, and a null sku throws in the string switch.
        switch (sku)
        {
            case "level_a2":
            case "level_a2_pl":
                repository.updateVerbLevel("level_a2", "A2");
                break;

            case "level_b1":
            case "level_b1_pl":
                repository.updateVerbLevel("level_b1", "B1");
                break;

            case "level_b2":
            case "level_b2_pl":
                repository.updateVerbLevel("level_b2", "B2");
                break;

            case "level_c1":
            case "level_c1_pl":
                repository.updateVerbLevel("level_c1", "C1");
                break;

            case "level_c2":
            case "level_c2_pl":
                repository.updateVerbLevel("level_c2", "C2");
                break;

            case "level_ad_free":
            case "level_ad_free_pl":
                break;
        }
    }
}
