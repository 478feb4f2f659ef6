/*
 * Fetches one contents_info record, selected by an optional integer ci_idx, together with the
 * filtered sticker_info list, and turns the JSON reply into immutable Kotlin data classes. The
 * outer query class supplies the query text, operation id, operation name and variables, and it
 * composes request bodies. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper and so Data's companion invoke. That reader builds Contents_info and
 * Sticker_info, and they build Contents_lang, Sticker_lang and Sticker_metum from nested list
 * items. Each nested class keeps a private RESPONSE_FIELDS array whose indices its reader and its
 * marshaller share, so the two must stay in step.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * ci_idx is the only constructor value, so it alone decides equality between two query instances.
 * Left at Input.absent(), it is neither written to the request nor put into the variable map. A
 * defined Input has its value passed on as it is.
 */
data class ContentsVenuePageQuery(val ci_idx: Input<Int> = Input.absent()) :
        Query<ContentsVenuePageQuery.Data, ContentsVenuePageQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the variables object of the request body. The defined check means an absent
        // ci_idx produces no ci_idx entry at all, rather than an entry holding null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (ci_idx.defined) {
                writer.writeInt("ci_idx", ci_idx.value)
            }
        }

        // Follows the same rule as the marshaller, in map form. A query built with a defined Input
        // holding 7 gives {ci_idx=7}, and the default absent Input gives an empty map.
        override fun valueMap(): Map<String, Any?> = buildMap<String, Any?> {
            if (ci_idx.defined) {
                put("ci_idx", ci_idx.value)
            }
        }
    }

    /**
     * Returns the fixed companion constant. It does not depend on ci_idx, so every instance of
     * this query reports the same id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the text minified once in the companion. Its selections must match the
     * RESPONSE_FIELDS arrays below name for name, because the readers look each field up by those
     * response names.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single variables object built with this instance, so repeated calls see the same
     * marshaller and map.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Shares one companion object across all instances; its name must agree with the operation
     * named in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Here Data(it) resolves to Data's companion invoke, because no Data constructor takes a
     * ResponseReader. This mapper is how the parser turns the response's data object into the
     * typed tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * All other parse overloads delegate here, after wrapping their input or supplying
     * ScalarTypeAdapters.DEFAULT. The adapters passed in decide how the custom scalars end_dt,
     * start_dt and limit_yn are decoded.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer, so the BufferedSource overload can read them
     * through the same path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no caller-registered adapters apply to the custom scalar
     * fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Chains through the ByteString overload with the default adapters, and from there reaches the
     * BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, in the argument order of the
     * three-parameter overload below, so the query text is included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Behaves like the overload above, with ScalarTypeAdapters.DEFAULT used for serializing
     * variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller set both flags; the two shorter overloads fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data serves as both the raw operation data and the wrapped result type, so wrapping returns
     * it unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. Both lists are non-null and hold no null elements, because the reader
     * below asserts both. An empty result gives empty lists.
     */
    data class Data(val contents_info: List<Contents_info>,
        val sticker_info: List<Sticker_info>) : Operation.Data {
        /**
         * Writes the tree back in the reader's field order, with each element written by its own
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], contents_info) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }

            // Index 1 must stay sticker_info, matching the read in invoke.
            writer.writeList(RESPONSE_FIELDS[1], sticker_info) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * Index 0 is contents_info and index 1 is sticker_info. The argument maps mirror the
             * where and order_by clauses in QUERY_DOCUMENT. The ci_idx comparison is given as a
             * Variable reference rather than a literal, so its value comes from this operation's
             * variables. The false flag marks both lists as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList(
                            "contents_info", "contents_info", mapOf(
                            "where" to mapOf(
                            "ci_idx" to mapOf(
                            "_eq" to mapOf(
                            "kind" to "Variable", "variableName" to "ci_idx")
                            )
                            )
                            )
                            , false, null),
                    ResponseField.forList(
                            "sticker_info", "sticker_info", mapOf(
                            "where" to mapOf(
                            "use_yn" to mapOf(
                            "_eq" to "Y"
                            ),
                            "del_yn" to mapOf(
                            "_eq" to "N"
                            )
                            ),
                            "order_by" to listOf(
                            mapOf(
                            "si_idx" to "asc"
                            )
                            )
                            )
                            , false, null)
            )

            /**
             * Reads contents_info first, then sticker_info. The !! on each list and on each
             * element means a null list or a null element throws NullPointerException, so no
             * partial Data is ever returned.
             */
            operator fun invoke(reader: ResponseReader): Data {
                // Each list item is handed to Contents_info's companion invoke, which reads that
                // item's fields.
                val contents_info = reader.readList<Contents_info>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Contents_info> { reader ->
                        Contents_info(reader)
                    }

                }!!.map { it!! }

                // Sticker items are built the same way, by Sticker_info's companion invoke.
                val sticker_info = reader.readList<Sticker_info>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Sticker_info> { reader ->
                        Sticker_info(reader)
                    }

                }!!.map { it!! }

                return Data(contents_info, sticker_info)
            }

            /**
             * Alternative factory that builds Data through the same companion invoke as
             * responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(it)
            }
        }
    }

    /**
     * One content record. Its non-null properties are exactly those marked non-optional in
     * RESPONSE_FIELDS and asserted with !! in invoke. end_dt and start_dt are TIMESTAMP custom
     * scalars typed Any?, because their runtime class depends on the adapter in use.
     */
    data class Contents_info(val __typename: String = "contents_info",
        val ci_idx: Int,
        val actor_facebook_url: String?,
        val actor_instagram_url: String?,
        val actor_logo_img_upload_file_url: String,
        val actor_youtube_sm_url: String?,
        val actor_youtube_url: String?,
        val contents_character_cd: String?,
        val contents_type_cd: String,
        val end_dt: Any?,
        val multi_4k_url: String?,
        val multi_hd_url: String?,
        val single_4k_dash_url: String?,
        val single_4k_hls_url: String?,
        val single_hd_dash_url: String?,
        val single_hd_hls_url: String?,
        val multicam_type_cd: String?,
        val quality_cd: String?,
        val single_4k_url: String?,
        val single_hd_url: String?,
        val start_dt: Any?,
        val support_lang: String,
        val thum_height_img_upload_file_url: String,
        val thum_width_img_upload_file_url: String,
        val chat_server_type: String?,
        val contents_langs: List<Contents_lang>) {
        /**
         * Each write uses the same index as the matching read in invoke. Reordering
         * RESPONSE_FIELDS without changing both would pair values with the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], ci_idx)
            writer.writeString(RESPONSE_FIELDS[2], actor_facebook_url)
            writer.writeString(RESPONSE_FIELDS[3], actor_instagram_url)
            writer.writeString(RESPONSE_FIELDS[4], actor_logo_img_upload_file_url)
            writer.writeString(RESPONSE_FIELDS[5], actor_youtube_sm_url)
            writer.writeString(RESPONSE_FIELDS[6], actor_youtube_url)
            writer.writeString(RESPONSE_FIELDS[7], contents_character_cd)
            writer.writeString(RESPONSE_FIELDS[8], contents_type_cd)
            // The cast holds because RESPONSE_FIELDS[9] was built with forCustomType; a plain
            // field at this index would throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, end_dt)
            writer.writeString(RESPONSE_FIELDS[10], multi_4k_url)
            writer.writeString(RESPONSE_FIELDS[11], multi_hd_url)
            writer.writeString(RESPONSE_FIELDS[12], single_4k_dash_url)
            writer.writeString(RESPONSE_FIELDS[13], single_4k_hls_url)
            writer.writeString(RESPONSE_FIELDS[14], single_hd_dash_url)
            writer.writeString(RESPONSE_FIELDS[15], single_hd_hls_url)
            writer.writeString(RESPONSE_FIELDS[16], multicam_type_cd)
            writer.writeString(RESPONSE_FIELDS[17], quality_cd)
            writer.writeString(RESPONSE_FIELDS[18], single_4k_url)
            writer.writeString(RESPONSE_FIELDS[19], single_hd_url)
            // Index 20 is the other custom scalar and needs the same cast, for the same reason as
            // index 9.
            writer.writeCustom(RESPONSE_FIELDS[20] as ResponseField.CustomTypeField, start_dt)
            writer.writeString(RESPONSE_FIELDS[21], support_lang)
            writer.writeString(RESPONSE_FIELDS[22], thum_height_img_upload_file_url)
            writer.writeString(RESPONSE_FIELDS[23], thum_width_img_upload_file_url)
            writer.writeString(RESPONSE_FIELDS[24], chat_server_type)
            // The nested languages are written element by element, each through Contents_lang's
            // marshaller.
            writer.writeList(RESPONSE_FIELDS[25], contents_langs) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * This order defines the indices used by marshaller and invoke. The fourth argument is
             * true for every nullable property and false for the rest. For example, index 1,
             * ci_idx, is false and index 2, actor_facebook_url, is true.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("ci_idx", "ci_idx", null, false, null),
                    ResponseField.forString("actor_facebook_url", "actor_facebook_url", null, true, null),
                    ResponseField.forString("actor_instagram_url", "actor_instagram_url", null, true, null),
                    ResponseField.forString("actor_logo_img_upload_file_url", "actor_logo_img_upload_file_url", null,
                            false, null),
                    ResponseField.forString("actor_youtube_sm_url", "actor_youtube_sm_url", null, true, null),
                    ResponseField.forString("actor_youtube_url", "actor_youtube_url", null, true, null),
                    ResponseField.forString("contents_character_cd", "contents_character_cd", null, true, null),
                    ResponseField.forString("contents_type_cd", "contents_type_cd", null, false, null),
                    ResponseField.forCustomType("end_dt", "end_dt", null, true, CustomType.TIMESTAMP, null),
                    ResponseField.forString("multi_4k_url", "multi_4k_url", null, true, null),
                    ResponseField.forString("multi_hd_url", "multi_hd_url", null, true, null),
                    ResponseField.forString("single_4k_dash_url", "single_4k_dash_url", null, true, null),
                    ResponseField.forString("single_4k_hls_url", "single_4k_hls_url", null, true, null),
                    ResponseField.forString("single_hd_dash_url", "single_hd_dash_url", null, true, null),
                    ResponseField.forString("single_hd_hls_url", "single_hd_hls_url", null, true, null),
                    ResponseField.forString("multicam_type_cd", "multicam_type_cd", null, true, null),
                    ResponseField.forString("quality_cd", "quality_cd", null, true, null),
                    ResponseField.forString("single_4k_url", "single_4k_url", null, true, null),
                    ResponseField.forString("single_hd_url", "single_hd_url", null, true, null),
                    ResponseField.forCustomType("start_dt", "start_dt", null, true, CustomType.TIMESTAMP, null),
                    ResponseField.forString("support_lang", "support_lang", null, false, null),
                    ResponseField.forString("thum_height_img_upload_file_url", "thum_height_img_upload_file_url",
                            null, false, null),
                    ResponseField.forString("thum_width_img_upload_file_url", "thum_width_img_upload_file_url", null,
                            false, null),
                    ResponseField.forString("chat_server_type", "chat_server_type", null, true, null),
                    ResponseField.forList("contents_langs", "contents_langs", null, false, null)
            )

            /**
             * Reads fields in index order. A null in any non-optional field, such as ci_idx or
             * support_lang, throws NullPointerException from !!, while the optional URLs and codes
             * stay null.
             */
            operator fun invoke(reader: ResponseReader): Contents_info {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val ci_idx = reader.readInt(RESPONSE_FIELDS[1])!!
                val actor_facebook_url = reader.readString(RESPONSE_FIELDS[2])
                val actor_instagram_url = reader.readString(RESPONSE_FIELDS[3])
                val actor_logo_img_upload_file_url = reader.readString(RESPONSE_FIELDS[4])!!
                val actor_youtube_sm_url = reader.readString(RESPONSE_FIELDS[5])
                val actor_youtube_url = reader.readString(RESPONSE_FIELDS[6])
                val contents_character_cd = reader.readString(RESPONSE_FIELDS[7])
                val contents_type_cd = reader.readString(RESPONSE_FIELDS[8])!!
                // There is no !! here, so a null end_dt is accepted and kept as null; start_dt at
                // index 20 is handled the same way.
                val end_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
                val multi_4k_url = reader.readString(RESPONSE_FIELDS[10])
                val multi_hd_url = reader.readString(RESPONSE_FIELDS[11])
                val single_4k_dash_url = reader.readString(RESPONSE_FIELDS[12])
                val single_4k_hls_url = reader.readString(RESPONSE_FIELDS[13])
                val single_hd_dash_url = reader.readString(RESPONSE_FIELDS[14])
                val single_hd_hls_url = reader.readString(RESPONSE_FIELDS[15])
                val multicam_type_cd = reader.readString(RESPONSE_FIELDS[16])
                val quality_cd = reader.readString(RESPONSE_FIELDS[17])
                val single_4k_url = reader.readString(RESPONSE_FIELDS[18])
                val single_hd_url = reader.readString(RESPONSE_FIELDS[19])
                val start_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[20] as ResponseField.CustomTypeField)
                val support_lang = reader.readString(RESPONSE_FIELDS[21])!!
                val thum_height_img_upload_file_url = reader.readString(RESPONSE_FIELDS[22])!!
                val thum_width_img_upload_file_url = reader.readString(RESPONSE_FIELDS[23])!!
                val chat_server_type = reader.readString(RESPONSE_FIELDS[24])
                // An empty JSON array gives an empty list. A null array or a null element throws.
                val contents_langs = reader.readList<Contents_lang>(RESPONSE_FIELDS[25]) { listItemReader ->
                    listItemReader.readObject<Contents_lang> { reader ->
                        Contents_lang(reader)
                    }

                }!!.map { it!! }

                // __typename is passed explicitly, so the constructor's default applies only when
                // an instance is built by hand.
                return Contents_info(
                        __typename = __typename,
                        ci_idx = ci_idx,
                        actor_facebook_url = actor_facebook_url,
                        actor_instagram_url = actor_instagram_url,
                        actor_logo_img_upload_file_url = actor_logo_img_upload_file_url,
                        actor_youtube_sm_url = actor_youtube_sm_url,
                        actor_youtube_url = actor_youtube_url,
                        contents_character_cd = contents_character_cd,
                        contents_type_cd = contents_type_cd,
                        end_dt = end_dt,
                        multi_4k_url = multi_4k_url,
                        multi_hd_url = multi_hd_url,
                        single_4k_dash_url = single_4k_dash_url,
                        single_4k_hls_url = single_4k_hls_url,
                        single_hd_dash_url = single_hd_dash_url,
                        single_hd_hls_url = single_hd_hls_url,
                        multicam_type_cd = multicam_type_cd,
                        quality_cd = quality_cd,
                        single_4k_url = single_4k_url,
                        single_hd_url = single_hd_url,
                        start_dt = start_dt,
                        support_lang = support_lang,
                        thum_height_img_upload_file_url = thum_height_img_upload_file_url,
                        thum_width_img_upload_file_url = thum_width_img_upload_file_url,
                        chat_server_type = chat_server_type,
                        contents_langs = contents_langs
                )
            }

            /**
             * Alternative factory built on the same companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contents_info> = ResponseFieldMapper {
                Contents_info(it)
            }
        }
    }

    /**
     * One sticker, and every property is non-null. limit_yn is a BPCHAR custom scalar typed Any,
     * so its runtime class comes from the scalar adapter.
     */
    data class Sticker_info(val __typename: String = "sticker_info",
        val dis_img_origin_name: String,
        val dis_img_upload_file_url: String,
        val img_origin_name: String,
        val img_upload_file_url: String,
        val limit_yn: Any,
        val si_idx: Int,
        val sticker_langs: List<Sticker_lang>,
        val sticker_meta: List<Sticker_metum>) {
        /**
         * Index order matches invoke: 5 is limit_yn, written as a custom scalar, and 7 and 8 are
         * the nested language and meta lists.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], dis_img_origin_name)
            writer.writeString(RESPONSE_FIELDS[2], dis_img_upload_file_url)
            writer.writeString(RESPONSE_FIELDS[3], img_origin_name)
            writer.writeString(RESPONSE_FIELDS[4], img_upload_file_url)
            // The cast relies on index 5 having been built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, limit_yn)
            writer.writeInt(RESPONSE_FIELDS[6], si_idx)
            writer.writeList(RESPONSE_FIELDS[7], sticker_langs) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }

            writer.writeList(RESPONSE_FIELDS[8], sticker_meta) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * The sticker_meta argument map repeats the order_by on sm_no ascending from the query
             * text. sticker_langs has no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("dis_img_origin_name", "dis_img_origin_name", null, false, null),
                    ResponseField.forString("dis_img_upload_file_url", "dis_img_upload_file_url", null, false, null),
                    ResponseField.forString("img_origin_name", "img_origin_name", null, false, null),
                    ResponseField.forString("img_upload_file_url", "img_upload_file_url", null, false, null),
                    ResponseField.forCustomType("limit_yn", "limit_yn", null, false, CustomType.BPCHAR, null),
                    ResponseField.forInt("si_idx", "si_idx", null, false, null),
                    ResponseField.forList("sticker_langs", "sticker_langs", null, false, null),
                    ResponseField.forList(
                            "sticker_meta", "sticker_meta", mapOf(
                            "order_by" to listOf(
                            mapOf(
                            "sm_no" to "asc"
                            )
                            )
                            )
                            , false, null)
            )

            /**
             * Unlike Contents_info, every field here is required, so any null, including a null
             * limit_yn or a null list element, throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Sticker_info {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dis_img_origin_name = reader.readString(RESPONSE_FIELDS[1])!!
                val dis_img_upload_file_url = reader.readString(RESPONSE_FIELDS[2])!!
                val img_origin_name = reader.readString(RESPONSE_FIELDS[3])!!
                val img_upload_file_url = reader.readString(RESPONSE_FIELDS[4])!!
                // The custom scalar is read as Any and asserted non-null, to match its
                // non-optional field.
                val limit_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
                val si_idx = reader.readInt(RESPONSE_FIELDS[6])!!
                // Items are built by Sticker_lang's companion invoke. Empty arrays give empty
                // lists.
                val sticker_langs = reader.readList<Sticker_lang>(RESPONSE_FIELDS[7]) { listItemReader ->
                    listItemReader.readObject<Sticker_lang> { reader ->
                        Sticker_lang(reader)
                    }

                }!!.map { it!! }

                // Items are built by Sticker_metum's companion invoke, in the order the response
                // lists them.
                val sticker_meta = reader.readList<Sticker_metum>(RESPONSE_FIELDS[8]) { listItemReader ->
                    listItemReader.readObject<Sticker_metum> { reader ->
                        Sticker_metum(reader)
                    }

                }!!.map { it!! }

                // The read __typename replaces the constructor default here as well.
                return Sticker_info(
                        __typename = __typename,
                        dis_img_origin_name = dis_img_origin_name,
                        dis_img_upload_file_url = dis_img_upload_file_url,
                        img_origin_name = img_origin_name,
                        img_upload_file_url = img_upload_file_url,
                        limit_yn = limit_yn,
                        si_idx = si_idx,
                        sticker_langs = sticker_langs,
                        sticker_meta = sticker_meta
                )
            }

            fun Mapper(): ResponseFieldMapper<Sticker_info> = ResponseFieldMapper {
                Sticker_info(it)
            }
        }
    }

    /**
     * Language entry for a sticker. lang is required, while sticker_name may be null.
     */
    data class Sticker_lang(val __typename: String = "sticker_lang",
        val lang: String,
        val sticker_name: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], lang)
            writer.writeString(RESPONSE_FIELDS[2], sticker_name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("lang", "lang", null, false, null),
                    ResponseField.forString("sticker_name", "sticker_name", null, true, null)
            )

            /**
             * Asserts __typename and lang with !! and leaves sticker_name nullable, matching the
             * optional flags in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Sticker_lang {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val lang = reader.readString(RESPONSE_FIELDS[1])!!
                val sticker_name = reader.readString(RESPONSE_FIELDS[2])
                return Sticker_lang(__typename = __typename, lang = lang, sticker_name = sticker_name)
            }

            fun Mapper(): ResponseFieldMapper<Sticker_lang> = ResponseFieldMapper {
                Sticker_lang(it)
            }
        }
    }

    /**
     * Four nullable file names and URLs. The default __typename string differs from the class name
     * and applies only to instances built by hand.
     */
    data class Sticker_metum(val __typename: String = "sticker_meta",
        val chat_origin_name: String?,
        val chat_upload_file_url: String?,
        val display_origin_name: String?,
        val display_upload_file_url: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], chat_origin_name)
            writer.writeString(RESPONSE_FIELDS[2], chat_upload_file_url)
            writer.writeString(RESPONSE_FIELDS[3], display_origin_name)
            writer.writeString(RESPONSE_FIELDS[4], display_upload_file_url)
        }

        companion object {
            /**
             * Only __typename is non-optional; the four file fields are all marked optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("chat_origin_name", "chat_origin_name", null, true, null),
                    ResponseField.forString("chat_upload_file_url", "chat_upload_file_url", null, true, null),
                    ResponseField.forString("display_origin_name", "display_origin_name", null, true, null),
                    ResponseField.forString("display_upload_file_url", "display_upload_file_url", null, true, null)
            )

            /**
             * Only __typename is asserted, so an entry whose other four fields are all null still
             * yields a Sticker_metum.
             */
            operator fun invoke(reader: ResponseReader): Sticker_metum {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val chat_origin_name = reader.readString(RESPONSE_FIELDS[1])
                val chat_upload_file_url = reader.readString(RESPONSE_FIELDS[2])
                val display_origin_name = reader.readString(RESPONSE_FIELDS[3])
                val display_upload_file_url = reader.readString(RESPONSE_FIELDS[4])
                return Sticker_metum(
                        __typename = __typename,
                        chat_origin_name = chat_origin_name,
                        chat_upload_file_url = chat_upload_file_url,
                        display_origin_name = display_origin_name,
                        display_upload_file_url = display_upload_file_url
                )
            }

            fun Mapper(): ResponseFieldMapper<Sticker_metum> = ResponseFieldMapper {
                Sticker_metum(it)
            }
        }
    }

    /**
     * Per-language text for a content record. caution, lang, synopsis and title are required,
     * while actor_fanclub_url, actor_nm and chat_channel_url may be null.
     */
    data class Contents_lang(val __typename: String = "contents_lang",
        val actor_fanclub_url: String?,
        val actor_nm: String?,
        val caution: String,
        val chat_channel_url: String?,
        val lang: String,
        val synopsis: String,
        val title: String) {
        /**
         * The writes follow the RESPONSE_FIELDS indices used by invoke, from __typename at 0 to
         * title at 7.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], actor_fanclub_url)
            writer.writeString(RESPONSE_FIELDS[2], actor_nm)
            writer.writeString(RESPONSE_FIELDS[3], caution)
            writer.writeString(RESPONSE_FIELDS[4], chat_channel_url)
            writer.writeString(RESPONSE_FIELDS[5], lang)
            writer.writeString(RESPONSE_FIELDS[6], synopsis)
            writer.writeString(RESPONSE_FIELDS[7], title)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("actor_fanclub_url", "actor_fanclub_url", null, true, null),
                    ResponseField.forString("actor_nm", "actor_nm", null, true, null),
                    ResponseField.forString("caution", "caution", null, false, null),
                    ResponseField.forString("chat_channel_url", "chat_channel_url", null, true, null),
                    ResponseField.forString("lang", "lang", null, false, null),
                    ResponseField.forString("synopsis", "synopsis", null, false, null),
                    ResponseField.forString("title", "title", null, false, null)
            )

            /**
             * Follows the same rule as the other readers: required strings use !!, so a missing
             * title or synopsis throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Contents_lang {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val actor_fanclub_url = reader.readString(RESPONSE_FIELDS[1])
                val actor_nm = reader.readString(RESPONSE_FIELDS[2])
                val caution = reader.readString(RESPONSE_FIELDS[3])!!
                val chat_channel_url = reader.readString(RESPONSE_FIELDS[4])
                val lang = reader.readString(RESPONSE_FIELDS[5])!!
                val synopsis = reader.readString(RESPONSE_FIELDS[6])!!
                val title = reader.readString(RESPONSE_FIELDS[7])!!
                return Contents_lang(
                        __typename = __typename,
                        actor_fanclub_url = actor_fanclub_url,
                        actor_nm = actor_nm,
                        caution = caution,
                        chat_channel_url = chat_channel_url,
                        lang = lang,
                        synopsis = synopsis,
                        title = title
                )
            }

            fun Mapper(): ResponseFieldMapper<Contents_lang> = ResponseFieldMapper {
                Contents_lang(it)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() for every instance, whatever its ci_idx.
         */
        const val OPERATION_ID: String =
                "2cc6bda9b955b80ea1faf8c2623b6937e6d1bc58b47b0014ddf41b23e38fbe33"

        /**
         * Minified once, when the companion is initialized. The \$ escapes stop Kotlin from
         * treating ci_idx as a string template, so the GraphQL variable reference stays literal.
         * sticker_info filters on use_yn Y and del_yn N and sorts by si_idx, and Data's
         * RESPONSE_FIELDS arguments repeat these clauses.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContentsVenuePage(\$ci_idx: Int) {\n" +
                "  contents_info(where: {ci_idx: {_eq: \$ci_idx}}) {\n" +
                "    __typename\n" +
                "    ci_idx\n" +
                "    actor_facebook_url\n" +
                "    actor_instagram_url\n" +
                "    actor_logo_img_upload_file_url\n" +
                "    actor_youtube_sm_url\n" +
                "    actor_youtube_url\n" +
                "    contents_character_cd\n" +
                "    contents_type_cd\n" +
                "    end_dt\n" +
                "    multi_4k_url\n" +
                "    multi_hd_url\n" +
                "    single_4k_dash_url\n" +
                "    single_4k_hls_url\n" +
                "    single_hd_dash_url\n" +
                "    single_hd_hls_url\n" +
                "    multicam_type_cd\n" +
                "    quality_cd\n" +
                "    single_4k_url\n" +
                "    single_hd_url\n" +
                "    start_dt\n" +
                "    support_lang\n" +
                "    thum_height_img_upload_file_url\n" +
                "    thum_width_img_upload_file_url\n" +
                "    chat_server_type\n" +
                "    contents_langs {\n" +
                "      __typename\n" +
                "      actor_fanclub_url\n" +
                "      actor_nm\n" +
                "      caution\n" +
                "      chat_channel_url\n" +
                "      lang\n" +
                "      synopsis\n" +
                "      title\n" +
                "    }\n" +
                "  }\n" +
                "  sticker_info(where: {use_yn: {_eq: \"Y\"}, del_yn: {_eq: \"N\"}}, order_by: [{si_idx: asc}]) {\n" +
                "    __typename\n" +
                "    dis_img_origin_name\n" +
                "    dis_img_upload_file_url\n" +
                "    img_origin_name\n" +
                "    img_upload_file_url\n" +
                "    limit_yn\n" +
                "    si_idx\n" +
                "    sticker_langs {\n" +
                "      __typename\n" +
                "      lang\n" +
                "      sticker_name\n" +
                "    }\n" +
                "    sticker_meta(order_by: [{sm_no: asc}]) {\n" +
                "      __typename\n" +
                "      chat_origin_name\n" +
                "      chat_upload_file_url\n" +
                "      display_origin_name\n" +
                "      display_upload_file_url\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Returns ContentsVenuePage, the same name the query declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ContentsVenuePage"
        }
    }
}
