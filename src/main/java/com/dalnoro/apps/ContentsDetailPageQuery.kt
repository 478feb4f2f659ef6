/*
 * Defines a GraphQL query that fetches contents_info rows filtered by an optional ci_idx variable,
 * and turns the JSON reply into a tree of immutable Kotlin data classes. The query object holds
 * the variable, hands it and the query text to OperationRequestBodyComposer to build the request
 * body, and sends parsing through SimpleOperationResponseParser, which calls Data.Mapper. Data
 * holds Contents_info rows, and each row holds lists of Contents_video (with their
 * Contents_video_lang lists), Contents_lang and Contents_good. Each class reads and writes its
 * fields by position in its own private RESPONSE_FIELDS array, so the array, invoke and marshaller
 * must keep the same order.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * ci_idx defaults to Input.absent(), so ContentsDetailPageQuery() sends no variable at all, while
 * a defined Input holding null sends an explicit null. Because this is a data class with ci_idx as
 * its only constructor property, two queries with equal ci_idx inputs are equal and share a hash
 * code. The variables field below is declared in the body, so equals, hashCode and copy ignore it.
 */
data class ContentsDetailPageQuery(val ci_idx: Input<Int> = Input.absent()) :
        Query<ContentsDetailPageQuery.Data, ContentsDetailPageQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed companion constant, so every instance reports the same id whatever its
     * ci_idx.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, so callers can change the result without affecting the
        // query. Example: Input.absent() gives an empty map, and a defined input of 7 gives
        // {"ci_idx": 7}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Checking defined rather than value separates "not given" from "given as null": a
            // defined input holding null still puts the key in the map, with a null value.
            if (ci_idx.defined) {
                // The value is stored as Int?, with no conversion, so the map shows the caller's
                // input unchanged.
                result["ci_idx"] = ci_idx.value
            }
            return result
        }

        // Returns a new marshaller each call. It writes the same single variable that valueMap
        // reports, so the request body and the map stay consistent.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Only variables that were explicitly set are sent
                    if (ci_idx.defined) {
                        // value is Int?, so a defined input holding null writes a JSON null for
                        // ci_idx instead of leaving the key out.
                        writer.writeInt("ci_idx", ci_idx.value)
                    }
                }
            }
        }
    }

    /**
     * Hands back the one Variables object made at construction, not a fresh copy per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Parsing reaches Data.invoke through this mapper, and Data.invoke in turn walks down to the
     * nested classes' invoke functions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Every other parse overload ends up here. The library parser reads the response envelope and
     * uses this operation's responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in an okio Buffer so the byte form can reuse the BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so any custom adapters registered elsewhere do not apply to
     * the TIMESTAMP and BPCHAR fields read through this overload.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always sends the full query text and never asks for automatic persisted queries, whatever
     * the server supports.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same body as the overload above, but it encodes variables with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller decide whether the body carries the query text and whether it asks for
     * automatic persisted queries. Turning off both the document and persisted queries leaves the
     * server nothing to identify the operation by.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Data is both the raw and the wrapped data type here, so it is passed through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        const val OPERATION_ID: String =
                "d9c6397f13be00f880eba1d5cb4ca4a405721eb98616b02b79213da39e712a8b"

        /**
         * The ${'$'} pieces produce a literal dollar sign, because a bare $ in a Kotlin string
         * would start a template. trimMargin drops each "|" margin, and minify then packs the
         * text. Each object level asks for __typename because every nested class reads it as a
         * required field. Any field added here needs a matching RESPONSE_FIELDS entry, invoke
         * argument and marshaller line, or it is never read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                        |query ContentsDetailPage(${'$'}ci_idx: Int) {
                        |  contents_info(where: {ci_idx: {_eq: ${'$'}ci_idx}}) {
                        |    __typename
                        |    ci_idx
                        |    actor_facebook_url
                        |    actor_instagram_url
                        |    actor_logo_img_upload_file_url
                        |    actor_youtube_sm_url
                        |    actor_youtube_url
                        |    contents_character_cd
                        |    contents_type_cd
                        |    multicam_type_cd
                        |    start_dt
                        |    end_dt
                        |    open_dt
                        |    quality_cd
                        |    support_lang
                        |    thum_height_img_upload_file_url
                        |    thum_width_img_upload_file_url
                        |    schedule_display_yn
                        |    contents_videos {
                        |      __typename
                        |      cv_idx
                        |      media_url
                        |      running_time
                        |      thum_img_upload_file_url
                        |      contents_video_type_cd
                        |      contents_video_langs {
                        |        __typename
                        |        lang
                        |        video_title
                        |      }
                        |    }
                        |    contents_langs {
                        |      __typename
                        |      actor_nm
                        |      caution
                        |      actor_fanclub_url
                        |      synopsis
                        |      title
                        |      lang
                        |    }
                        |    contents_goods {
                        |      __typename
                        |      ci_idx
                        |      free_yn
                        |    }
                        |  }
                        |}
                        """.trimMargin()
        )

        /**
         * The name "ContentsDetailPage" matches the query's declared name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ContentsDetailPage"
        }
    }

    /**
     * Top of the result tree. contents_info is non-null but may be empty when no row matches the
     * filter.
     */
    data class Data(val contents_info: List<Contents_info>) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The forEach sits behind value?. so a null list writes nothing. Each row is
                    // written as a nested object through its own marshaller.
                    writer.writeList(Data.RESPONSE_FIELDS[0], contents_info) { value, listItemWriter ->
                        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                }
            }
        }

        companion object {
            /**
             * The arguments map copies the where clause of the query, and "kind" to "Variable"
             * marks the _eq operand as a reference to the ci_idx variable rather than a literal.
             * The library can then resolve it against the operation's variables when it needs
             * argument values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList(
                            responseName = "contents_info",
                            fieldName = "contents_info",
                            arguments = mapOf(
                                    "where" to mapOf(
                                            "ci_idx" to mapOf(
                                                    "_eq" to mapOf(
                                                            "kind" to "Variable",
                                                            "variableName" to "ci_idx"
                                                    )
                                            )
                                    )
                            ),
                            optional = false,
                            conditions = null
                    )
            )

            /**
             * The outer !! throws NullPointerException if contents_info comes back null, and map {
             * it!! } throws on any null element. A reply with an empty list gives a Data with an
             * empty list.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        contents_info = reader.readList<Contents_info>(RESPONSE_FIELDS[0]) { listItemReader ->
                            listItemReader.readObject<Contents_info> { reader -> Contents_info.invoke(reader) }
                        }!!.map { it!! }
                )
            }

            /**
             * Creates a new stateless mapper on each call, and it delegates straight to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(reader: ResponseReader): Data = invoke(reader)
                }
            }
        }
    }

    /**
     * The nullability of each property matches its optional flag in RESPONSE_FIELDS: optional
     * fields are nullable, and required ones are non-null and unwrapped with !! in invoke. The
     * timestamp and bpchar fields are typed Any because their concrete type depends on the adapter
     * chosen when the response is parsed.
     */
    data class Contents_info(
            val __typename: String = "contents_info",
            val ci_idx: Int,
            val actor_facebook_url: String?,
            val actor_instagram_url: String?,
            val actor_logo_img_upload_file_url: String,
            val actor_youtube_sm_url: String?,
            val actor_youtube_url: String?,
            val contents_character_cd: String?,
            val contents_type_cd: String,
            val multicam_type_cd: String?,
            val start_dt: Any?,
            val end_dt: Any?,
            val open_dt: Any?,
            val quality_cd: String?,
            val support_lang: String,
            val thum_height_img_upload_file_url: String,
            val thum_width_img_upload_file_url: String,
            val schedule_display_yn: Any,
            val contents_videos: List<Contents_video>,
            val contents_langs: List<Contents_lang>,
            val contents_goods: List<Contents_good>
    ) {
        /**
         * Writes the fields in the same index order that invoke reads them, so a row can be
         * written back to the same response shape.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Contents_info.RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(Contents_info.RESPONSE_FIELDS[1], ci_idx)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[2], actor_facebook_url)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[3], actor_instagram_url)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[4], actor_logo_img_upload_file_url)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[5], actor_youtube_sm_url)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[6], actor_youtube_url)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[7], contents_character_cd)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[8], contents_type_cd)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[9], multicam_type_cd)
                    // The cast is needed because the array is typed as plain ResponseField while
                    // writeCustom needs a CustomTypeField. If the index pointed at a non-custom
                    // entry, this line would throw ClassCastException.
                    writer.writeCustom(Contents_info.RESPONSE_FIELDS[10] as
                            ResponseField.CustomTypeField, start_dt)
                    writer.writeCustom(Contents_info.RESPONSE_FIELDS[11] as
                            ResponseField.CustomTypeField, end_dt)
                    writer.writeCustom(Contents_info.RESPONSE_FIELDS[12] as
                            ResponseField.CustomTypeField, open_dt)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[13], quality_cd)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[14], support_lang)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[15], thum_height_img_upload_file_url)
                    writer.writeString(Contents_info.RESPONSE_FIELDS[16], thum_width_img_upload_file_url)
                    // schedule_display_yn is required, so unlike the three timestamps above it is
                    // never null here.
                    writer.writeCustom(Contents_info.RESPONSE_FIELDS[17] as
                            ResponseField.CustomTypeField, schedule_display_yn)
                    // Each nested list writes its items through the item's own marshaller, the
                    // same way Data writes its rows.
                    writer.writeList(Contents_info.RESPONSE_FIELDS[18], contents_videos) { value, listItemWriter ->
                        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                    writer.writeList(Contents_info.RESPONSE_FIELDS[19], contents_langs) { value, listItemWriter ->
                        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                    writer.writeList(Contents_info.RESPONSE_FIELDS[20], contents_goods) { value, listItemWriter ->
                        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                }
            }
        }

        companion object {
            /**
             * Indices 0 to 20 are this class's field contract. For example, index 10 is start_dt,
             * index 17 is schedule_display_yn and indices 18 to 20 are the three nested lists.
             * Inserting an entry shifts every later index used in invoke and marshaller, so they
             * must change together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forInt(
                            responseName = "ci_idx",
                            fieldName = "ci_idx",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_facebook_url",
                            fieldName = "actor_facebook_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_instagram_url",
                            fieldName = "actor_instagram_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_logo_img_upload_file_url",
                            fieldName = "actor_logo_img_upload_file_url",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_youtube_sm_url",
                            fieldName = "actor_youtube_sm_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_youtube_url",
                            fieldName = "actor_youtube_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "contents_character_cd",
                            fieldName = "contents_character_cd",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "contents_type_cd",
                            fieldName = "contents_type_cd",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "multicam_type_cd",
                            fieldName = "multicam_type_cd",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forCustomType(
                            responseName = "start_dt",
                            fieldName = "start_dt",
                            arguments = null,
                            optional = true,
                            scalarType = CustomType.TIMESTAMP,
                            conditions = null
                    ),
                    ResponseField.forCustomType(
                            responseName = "end_dt",
                            fieldName = "end_dt",
                            arguments = null,
                            optional = true,
                            scalarType = CustomType.TIMESTAMP,
                            conditions = null
                    ),
                    ResponseField.forCustomType(
                            responseName = "open_dt",
                            fieldName = "open_dt",
                            arguments = null,
                            optional = true,
                            scalarType = CustomType.TIMESTAMP,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "quality_cd",
                            fieldName = "quality_cd",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "support_lang",
                            fieldName = "support_lang",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "thum_height_img_upload_file_url",
                            fieldName = "thum_height_img_upload_file_url",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "thum_width_img_upload_file_url",
                            fieldName = "thum_width_img_upload_file_url",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forCustomType(
                            responseName = "schedule_display_yn",
                            fieldName = "schedule_display_yn",
                            arguments = null,
                            optional = false,
                            scalarType = CustomType.BPCHAR,
                            conditions = null
                    ),
                    ResponseField.forList(
                            responseName = "contents_videos",
                            fieldName = "contents_videos",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forList(
                            responseName = "contents_langs",
                            fieldName = "contents_langs",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forList(
                            responseName = "contents_goods",
                            fieldName = "contents_goods",
                            arguments = null,
                            optional = false,
                            conditions = null
                    )
            )

            /**
             * Each !! turns a null in a required field into a NullPointerException, so one bad row
             * fails the whole parse. Optional strings and timestamps are passed through as null.
             */
            operator fun invoke(reader: ResponseReader): Contents_info {
                return Contents_info(
                        __typename = reader.readString(Contents_info.RESPONSE_FIELDS[0])!!,
                        ci_idx = reader.readInt(Contents_info.RESPONSE_FIELDS[1])!!,
                        actor_facebook_url = reader.readString(Contents_info.RESPONSE_FIELDS[2]),
                        actor_instagram_url = reader.readString(Contents_info.RESPONSE_FIELDS[3]),
                        actor_logo_img_upload_file_url = reader.readString(Contents_info.RESPONSE_FIELDS[4])!!,
                        actor_youtube_sm_url = reader.readString(Contents_info.RESPONSE_FIELDS[5]),
                        actor_youtube_url = reader.readString(Contents_info.RESPONSE_FIELDS[6]),
                        contents_character_cd = reader.readString(Contents_info.RESPONSE_FIELDS[7]),
                        contents_type_cd = reader.readString(Contents_info.RESPONSE_FIELDS[8])!!,
                        multicam_type_cd = reader.readString(Contents_info.RESPONSE_FIELDS[9]),
                        start_dt = reader.readCustomType<Any>(Contents_info.RESPONSE_FIELDS[10] as
                                ResponseField.CustomTypeField),
                        end_dt = reader.readCustomType<Any>(Contents_info.RESPONSE_FIELDS[11] as
                                ResponseField.CustomTypeField),
                        open_dt = reader.readCustomType<Any>(Contents_info.RESPONSE_FIELDS[12] as
                                ResponseField.CustomTypeField),
                        quality_cd = reader.readString(Contents_info.RESPONSE_FIELDS[13]),
                        support_lang = reader.readString(Contents_info.RESPONSE_FIELDS[14])!!,
                        thum_height_img_upload_file_url = reader.readString(Contents_info.RESPONSE_FIELDS[15])!!,
                        thum_width_img_upload_file_url = reader.readString(Contents_info.RESPONSE_FIELDS[16])!!,
                        schedule_display_yn = reader.readCustomType<Any>(Contents_info.RESPONSE_FIELDS[17] as
                                ResponseField.CustomTypeField)!!,
                        contents_videos = reader.readList<Contents_video>(Contents_info.RESPONSE_FIELDS[18]) { listItemReader ->
                            listItemReader.readObject<Contents_video> { reader -> Contents_video.invoke(reader) }
                        }!!.map { it!! },
                        contents_langs = reader.readList<Contents_lang>(Contents_info.RESPONSE_FIELDS[19]) { listItemReader ->
                            listItemReader.readObject<Contents_lang> { reader -> Contents_lang.invoke(reader) }
                        }!!.map { it!! },
                        contents_goods = reader.readList<Contents_good>(Contents_info.RESPONSE_FIELDS[20]) { listItemReader ->
                            listItemReader.readObject<Contents_good> { reader -> Contents_good.invoke(reader) }
                        }!!.map { it!! }
                )
            }

            /**
             * Same pattern as Data.Mapper: a new stateless mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contents_info> {
                return object : ResponseFieldMapper<Contents_info> {
                    override fun map(reader: ResponseReader): Contents_info = invoke(reader)
                }
            }
        }
    }

    /**
     * One video of a content row. contents_video_type_cd and the language list are required, while
     * the media URL, running time and thumbnail may be null.
     */
    data class Contents_video(
            val __typename: String = "contents_video",
            val cv_idx: Int,
            val media_url: String?,
            val running_time: String?,
            val thum_img_upload_file_url: String?,
            val contents_video_type_cd: String,
            val contents_video_langs: List<Contents_video_lang>
    ) {
        /**
         * Writes the seven fields in RESPONSE_FIELDS order, ending with the nested language list.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Contents_video.RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(Contents_video.RESPONSE_FIELDS[1], cv_idx)
                    writer.writeString(Contents_video.RESPONSE_FIELDS[2], media_url)
                    writer.writeString(Contents_video.RESPONSE_FIELDS[3], running_time)
                    writer.writeString(Contents_video.RESPONSE_FIELDS[4], thum_img_upload_file_url)
                    writer.writeString(Contents_video.RESPONSE_FIELDS[5], contents_video_type_cd)
                    writer.writeList(Contents_video.RESPONSE_FIELDS[6], contents_video_langs) { value, listItemWriter ->
                        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                    }
                }
            }
        }

        companion object {
            /**
             * Index 6 is the only list here. Indices 2 to 4 are the optional fields that invoke
             * reads without !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forInt(
                            responseName = "cv_idx",
                            fieldName = "cv_idx",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "media_url",
                            fieldName = "media_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "running_time",
                            fieldName = "running_time",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "thum_img_upload_file_url",
                            fieldName = "thum_img_upload_file_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "contents_video_type_cd",
                            fieldName = "contents_video_type_cd",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forList(
                            responseName = "contents_video_langs",
                            fieldName = "contents_video_langs",
                            arguments = null,
                            optional = false,
                            conditions = null
                    )
            )

            /**
             * running_time is read as a plain string, so the parser does no numeric or duration
             * conversion. A null contents_video_langs list, or a null element in it, throws.
             */
            operator fun invoke(reader: ResponseReader): Contents_video {
                return Contents_video(
                        __typename = reader.readString(Contents_video.RESPONSE_FIELDS[0])!!,
                        cv_idx = reader.readInt(Contents_video.RESPONSE_FIELDS[1])!!,
                        media_url = reader.readString(Contents_video.RESPONSE_FIELDS[2]),
                        running_time = reader.readString(Contents_video.RESPONSE_FIELDS[3]),
                        thum_img_upload_file_url = reader.readString(Contents_video.RESPONSE_FIELDS[4]),
                        contents_video_type_cd = reader.readString(Contents_video.RESPONSE_FIELDS[5])!!,
                        contents_video_langs = reader.readList<Contents_video_lang>(Contents_video.RESPONSE_FIELDS[6]) { listItemReader ->
                            listItemReader.readObject<Contents_video_lang> { reader -> Contents_video_lang.invoke(reader) }
                        }!!.map { it!! }
                )
            }

            /**
             * A new mapper per call that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contents_video> {
                return object : ResponseFieldMapper<Contents_video> {
                    override fun map(reader: ResponseReader): Contents_video = invoke(reader)
                }
            }
        }
    }

    /**
     * A per-language title for one video. lang is required and video_title may be null.
     */
    data class Contents_video_lang(
            val __typename: String = "contents_video_lang",
            val lang: String,
            val video_title: String?
    ) {
        /**
         * Writes __typename, lang and video_title in array order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Contents_video_lang.RESPONSE_FIELDS[0], __typename)
                    writer.writeString(Contents_video_lang.RESPONSE_FIELDS[1], lang)
                    writer.writeString(Contents_video_lang.RESPONSE_FIELDS[2], video_title)
                }
            }
        }

        companion object {
            /**
             * Only index 2, video_title, is optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "lang",
                            fieldName = "lang",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "video_title",
                            fieldName = "video_title",
                            arguments = null,
                            optional = true,
                            conditions = null
                    )
            )

            /**
             * A missing lang throws NullPointerException, and a missing video_title stays null.
             */
            operator fun invoke(reader: ResponseReader): Contents_video_lang {
                return Contents_video_lang(
                        __typename = reader.readString(Contents_video_lang.RESPONSE_FIELDS[0])!!,
                        lang = reader.readString(Contents_video_lang.RESPONSE_FIELDS[1])!!,
                        video_title = reader.readString(Contents_video_lang.RESPONSE_FIELDS[2])
                )
            }

            /**
             * A new mapper per call that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contents_video_lang> {
                return object : ResponseFieldMapper<Contents_video_lang> {
                    override fun map(reader: ResponseReader): Contents_video_lang = invoke(reader)
                }
            }
        }
    }

    /**
     * Per-language text for a content row. Only actor_nm and actor_fanclub_url may be null, and
     * every other text field is required.
     */
    data class Contents_lang(
            val __typename: String = "contents_lang",
            val actor_nm: String?,
            val caution: String,
            val actor_fanclub_url: String?,
            val synopsis: String,
            val title: String,
            val lang: String
    ) {
        /**
         * Writes all seven string fields in array order, passing nulls through for the two
         * optional ones.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[0], __typename)
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[1], actor_nm)
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[2], caution)
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[3], actor_fanclub_url)
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[4], synopsis)
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[5], title)
                    writer.writeString(Contents_lang.RESPONSE_FIELDS[6], lang)
                }
            }
        }

        companion object {
            /**
             * Indices 1 and 3 are the optional entries, and invoke reads those two without !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_nm",
                            fieldName = "actor_nm",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "caution",
                            fieldName = "caution",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "actor_fanclub_url",
                            fieldName = "actor_fanclub_url",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "synopsis",
                            fieldName = "synopsis",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "title",
                            fieldName = "title",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "lang",
                            fieldName = "lang",
                            arguments = null,
                            optional = false,
                            conditions = null
                    )
            )

            /**
             * Any of caution, synopsis, title or lang arriving null makes the whole response fail
             * to parse.
             */
            operator fun invoke(reader: ResponseReader): Contents_lang {
                return Contents_lang(
                        __typename = reader.readString(Contents_lang.RESPONSE_FIELDS[0])!!,
                        actor_nm = reader.readString(Contents_lang.RESPONSE_FIELDS[1]),
                        caution = reader.readString(Contents_lang.RESPONSE_FIELDS[2])!!,
                        actor_fanclub_url = reader.readString(Contents_lang.RESPONSE_FIELDS[3]),
                        synopsis = reader.readString(Contents_lang.RESPONSE_FIELDS[4])!!,
                        title = reader.readString(Contents_lang.RESPONSE_FIELDS[5])!!,
                        lang = reader.readString(Contents_lang.RESPONSE_FIELDS[6])!!
                )
            }

            /**
             * A new mapper per call that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contents_lang> {
                return object : ResponseFieldMapper<Contents_lang> {
                    override fun map(reader: ResponseReader): Contents_lang = invoke(reader)
                }
            }
        }
    }

    /**
     * Holds ci_idx and free_yn. free_yn is a required BPCHAR custom scalar typed Any, so its
     * concrete class depends on the adapter in use.
     */
    data class Contents_good(
            val __typename: String = "contents_goods",
            val ci_idx: Int,
            val free_yn: Any
    ) {
        /**
         * Writes __typename, then the int ci_idx, then free_yn through the custom-type writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Contents_good.RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(Contents_good.RESPONSE_FIELDS[1], ci_idx)
                    // The cast is needed because writeCustom takes a CustomTypeField and the array
                    // is typed as ResponseField.
                    writer.writeCustom(Contents_good.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                            free_yn)
                }
            }
        }

        companion object {
            /**
             * Index 2 must stay a forCustomType entry, because both invoke and marshaller cast it
             * to CustomTypeField.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forInt(
                            responseName = "ci_idx",
                            fieldName = "ci_idx",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forCustomType(
                            responseName = "free_yn",
                            fieldName = "free_yn",
                            arguments = null,
                            optional = false,
                            scalarType = CustomType.BPCHAR,
                            conditions = null
                    )
            )

            /**
             * Every field here is required: a null in any of the three throws
             * NullPointerException, and so does a free_yn that the adapter decodes to null.
             */
            operator fun invoke(reader: ResponseReader): Contents_good {
                return Contents_good(
                        __typename = reader.readString(Contents_good.RESPONSE_FIELDS[0])!!,
                        ci_idx = reader.readInt(Contents_good.RESPONSE_FIELDS[1])!!,
                        free_yn = reader.readCustomType<Any>(Contents_good.RESPONSE_FIELDS[2] as
                                ResponseField.CustomTypeField)!!
                )
            }

            /**
             * A new mapper per call that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contents_good> {
                return object : ResponseFieldMapper<Contents_good> {
                    override fun map(reader: ResponseReader): Contents_good = invoke(reader)
                }
            }
        }
    }
}
