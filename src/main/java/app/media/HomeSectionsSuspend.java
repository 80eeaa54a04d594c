/*
 * Builds the home-screen sections from loaded results, or merges section lists that are already
 * built, depending on the variant. The caller fills first through fourth and then runs s. Variant
 * 0 treats the four fields as SuccessResult values and turns each into a titled HomeSection. Any
 * other variant treats them as four section lists and joins them.
 */
package app.media;

import app.data.ApiResult;
import app.model.HomeSection;
import app.data.SuccessResult;
import app.model.TextResource;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class HomeSectionsSuspend extends p3.i_2 implements kotlin.Function<Object> {

    /**
     * These are the inputs read by s, in order. For variant 0 they are most played, random albums,
     * random artists and random genres; otherwise they are four section lists.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final int variant;

    public HomeSectionsSuspend(int arity, n3.d_2 completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object s(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows the failure when obj carries one, before any input is read.
                kotlin.ResultKt.throwOnFailure(obj);
                SuccessResult mostPlayed = (SuccessResult) this.first;
                SuccessResult randomAlbums = (SuccessResult) this.second;
                SuccessResult randomArtists = (SuccessResult) this.third;
                SuccessResult randomGenres = (SuccessResult) this.fourth;
                // Read once, so all three random sections pass the same day-of-year value to
                // k3.j_2.E0 within one run.
                LocalDateTime now = LocalDateTime.now();
                // A null input ends the call with NoWhenBranchMatchedException. An input that is
                // not a SuccessResult fails the cast above instead.
                if (mostPlayed == null) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // Most played albums keep their order as loaded; only the three random sections go
                // through k3.j_2.E0.
                HomeSection mostPlayedSection = new HomeSection("most_played_albums", new TextResource(org.raltero.twelve.R.string.home_most_played_albums, null), (List) mostPlayed.data);
                SuccessResult mostPlayedResult = new SuccessResult(mostPlayedSection);
                if (randomAlbums == null) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                HomeSection randomAlbumsSection = new HomeSection("random_albums", new TextResource(org.raltero.twelve.R.string.home_random_albums, null), k3.j_2.E0((List) randomAlbums.data, android.support.v4.media.session.b_2.a(now.getDayOfYear())));
                SuccessResult randomAlbumsResult = new SuccessResult(randomAlbumsSection);
                if (randomArtists == null) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                HomeSection randomArtistsSection = new HomeSection("random_artists", new TextResource(org.raltero.twelve.R.string.home_random_artists, null), k3.j_2.E0((List) randomArtists.data, android.support.v4.media.session.b_2.a(now.getDayOfYear())));
                SuccessResult randomArtistsResult = new SuccessResult(randomArtistsSection);
                if (randomGenres == null) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                HomeSection randomGenresSection = new HomeSection("random_genres", new TextResource(org.raltero.twelve.R.string.home_random_genres, null), k3.j_2.E0((List) randomGenres.data, android.support.v4.media.session.b_2.a(now.getDayOfYear())));
                ArrayList arrayList = new ArrayList();
                // Only sections whose items are non-empty are kept, in the fixed order most
                // played, albums, artists, genres. For example, if artists came back empty, the
                // result holds three sections.
                for (ApiResult apiResult : (Iterable<ApiResult>) kotlin.collections.CollectionsKt.listOf(new ApiResult[]{mostPlayedResult, randomAlbumsResult, randomArtistsResult, new SuccessResult(randomGenresSection)})) {
                    SuccessResult success = apiResult instanceof SuccessResult ? (SuccessResult) apiResult : null;
                    HomeSection section = success != null ? (HomeSection) success.data : null;
                    if (section != null && (!section.items.isEmpty())) {
                        arrayList.add(section);
                    }
                }
                return new SuccessResult(arrayList);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                List<HomeSection> list = (List) this.first;
                List<HomeSection> list2 = (List) this.second;
                List<HomeSection> list3 = (List) this.third;
                List<HomeSection> list4 = (List) this.fourth;
                // Concatenates the four lists in field order without removing duplicates; sizes 2,
                // 0, 3 and 1 give six sections.
                return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(list, list2), list3), list4);
        }
    }
}
