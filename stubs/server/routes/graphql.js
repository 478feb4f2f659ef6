// Stand-in for the app's back end (local runs and tests only): the Hasura-style GraphQL service
// (graphqlURL = /graphql) with just the tables and fields the app's query documents ask for,
// resolved from the store, and the cache service (graphql_cache_URL = /cache) that answers the
// main page and the contents detail page from the same schema.
'use strict';
const { buildSchema, graphql } = require('graphql');
const { SETTINGS, store, kst, verifyJwt } = require('../lib');

// Column types follow the names: *_idx is Int, *_yn and reserved bpchar, *_dt timestamp, the rest String.
const typeOf = (f) => (/_idx$/.test(f) ? 'Int' : /_yn$|^reserved$/.test(f) ? 'bpchar' : /_dt$/.test(f) ? 'timestamp' : 'String');
const cols = (s) => s.split(' ').map((f) => `${f}: ${typeOf(f)}`).join(' ');
const where = (s) => s.split(' ').map((f) => `${f}: ${typeOf(f)}_comparison_exp`).join(' ');
const order = (s) => s.split(' ').map((f) => `${f}: order_by`).join(' ');

const schema = buildSchema(`
  scalar bpchar
  scalar timestamp
  enum order_by { asc desc desc_nulls_last }
  input Int_comparison_exp { _eq: Int _in: [Int!] }
  input bpchar_comparison_exp { _eq: bpchar }
  input timestamp_comparison_exp { _lt: timestamp }
  input contents_info_bool_exp { ${where('ci_idx use_yn del_yn')} }
  input sticker_info_bool_exp { ${where('si_idx use_yn del_yn')} }
  input banner_info_bool_exp { ${where('use_yn del_yn')} }
  input notice_board_bool_exp { _and: [notice_board_bool_exp!] _or: [notice_board_bool_exp!] ${where('nb_idx use_yn del_yn reserved open_dt')} }
  input sticker_info_order_by { ${order('si_idx')} }
  input sticker_meta_order_by { ${order('sm_no')} }
  input banner_info_order_by { ${order('upd_dt')} }
  input notice_board_order_by { ${order('nb_idx major_yn open_dt reg_dt')} }
  type contents_lang { ${cols('ci_idx lang title actor_nm actor_fanclub_url synopsis caution chat_channel_url')} }
  type contents_video_lang { ${cols('lang video_title')} }
  type contents_video { ${cols('cv_idx media_url running_time thum_img_upload_file_url contents_video_type_cd')} contents_video_langs: [contents_video_lang!]! }
  type contents_goods { ${cols('ci_idx free_yn')} }
  type contents_info {
    ${cols('ci_idx actor_facebook_url actor_instagram_url actor_logo_img_upload_file_url actor_youtube_sm_url actor_youtube_url contents_character_cd contents_type_cd multicam_type_cd quality_cd support_lang chat_server_type start_dt end_dt open_dt schedule_display_yn use_yn del_yn thum_height_img_upload_file_url thum_width_img_upload_file_url thum_poster_img_upload_file_url multi_4k_url multi_hd_url single_4k_url single_hd_url single_4k_dash_url single_4k_hls_url single_hd_dash_url single_hd_hls_url')}
    contents_langs: [contents_lang!]! contents_videos: [contents_video!]! contents_goods: [contents_goods!]!
  }
  type sticker_lang { ${cols('lang sticker_name')} }
  type sticker_meta { ${cols('chat_origin_name chat_upload_file_url display_origin_name display_upload_file_url')} }
  type sticker_info {
    ${cols('si_idx limit_yn use_yn img_origin_name img_upload_file_url dis_img_origin_name dis_img_upload_file_url')}
    sticker_langs: [sticker_lang!]! sticker_meta(order_by: [sticker_meta_order_by!]): [sticker_meta!]!
  }
  type banner_lang { ${cols('bi_idx lang mo_img_upload_file_url pc_img_upload_file_url')} }
  type banner_info {
    ${cols('bi_idx banner_location_cd banner_type_cd title link_type link_url mo_video_file_url mo_video_type mo_video_upload_file_url pc_video_file_url pc_video_type play_btn_yn ci_idx upd_dt')}
    banner_langs: [banner_lang!]! contents_info: contents_info
  }
  type notice_board_lang { ${cols('nb_idx lang title content upload_file_url origin_name reg_dt')} }
  type notice_board { ${cols('nb_idx major_yn notice_type_cd reg_dt open_dt')} notice_board_langs: [notice_board_lang!]! }
  type notice_board_aggregate_fields { count: Int! }
  type notice_board_aggregate { aggregate: notice_board_aggregate_fields }
  type query_root {
    contents_info(where: contents_info_bool_exp): [contents_info!]!
    sticker_info(where: sticker_info_bool_exp, order_by: [sticker_info_order_by!]): [sticker_info!]!
    banner_info(where: banner_info_bool_exp, order_by: [banner_info_order_by!]): [banner_info!]!
    notice_board(where: notice_board_bool_exp, order_by: [notice_board_order_by!], limit: Int, offset: Int): [notice_board!]!
    notice_board_aggregate(where: notice_board_bool_exp): notice_board_aggregate!
  }
  schema { query: query_root }
`);

// Hasura boolean expression over one row; "now()" compares as the current service time.
function matches(row, where) {
  if (!where) return true;
  return Object.entries(where).every(([key, cond]) => {
    if (key === '_and') return cond.every((w) => matches(row, w));
    if (key === '_or') return cond.some((w) => matches(row, w));
    const v = row[key];
    return Object.entries(cond).every(([op, x]) => {
      if (op === '_eq') return v === x;
      if (op === '_in') return x.includes(v);
      return v != null && v < (x === 'now()' ? kst() : x); // _lt
    });
  });
}

function sortRows(rows, orderBy) {
  const keys = (orderBy || []).flatMap((o) => Object.entries(o));
  return rows.slice().sort((a, b) => {
    for (const [k, dir] of keys) {
      const [x, y] = [a[k], b[k]];
      if (x === y) continue;
      if (x == null || y == null) return (x == null) === dir.endsWith('nulls_last') ? 1 : -1;
      return (x < y ? -1 : 1) * (dir.startsWith('desc') ? -1 : 1);
    }
    return 0;
  });
}

function select(rows, args) {
  const out = sortRows(rows.filter((r) => matches(r, args.where)), args.order_by);
  const offset = args.offset || 0;
  return out.slice(offset, args.limit == null ? undefined : offset + args.limit);
}

// Tables come from the store; a list field with arguments is filtered, ordered and paged.
function fieldResolver(parent, args, ctx, info) {
  const name = info.fieldName;
  if (name === 'notice_board_aggregate') return { aggregate: { count: select(store.notice_board, args).length } };
  if (info.parentType.name === 'banner_info' && name === 'contents_info') return store.contents_info.find((c) => c.ci_idx === parent.ci_idx) || null;
  const v = parent[name];
  return Array.isArray(v) ? select(v, args) : v;
}

// Every call carries "Authorization: Bearer <token>": the app's graphqlJWT setting or a user's access token.
const authorized = (req) => {
  const token = (/^Bearer (.+)$/.exec(req.headers.authorization || '') || [])[1];
  return token === SETTINGS.graphqlToken || !!verifyJwt(token);
};

const run = (source, variableValues) => graphql({ schema, source, rootValue: store, variableValues, fieldResolver });

const MAIN_PAGE = `{
  banner_info(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}, order_by: [{upd_dt: desc}]) {
    bi_idx banner_location_cd banner_type_cd title link_type link_url mo_video_file_url mo_video_type mo_video_upload_file_url
    pc_video_file_url pc_video_type play_btn_yn ci_idx upd_dt banner_langs { lang mo_img_upload_file_url pc_img_upload_file_url bi_idx }
    contents_info { actor_logo_img_upload_file_url thum_height_img_upload_file_url thum_width_img_upload_file_url
      thum_poster_img_upload_file_url contents_langs { lang actor_nm title } start_dt end_dt schedule_display_yn } }
  contents_info(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}) {
    ci_idx contents_character_cd start_dt end_dt open_dt quality_cd actor_logo_img_upload_file_url support_lang
    thum_height_img_upload_file_url thum_width_img_upload_file_url contents_type_cd schedule_display_yn contents_langs { actor_nm lang title ci_idx } }
  notice_board(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}, order_by: [{nb_idx: desc}], limit: 3) {
    nb_idx major_yn notice_type_cd reg_dt notice_board_langs { lang title nb_idx } }
}`;
const DETAIL_PAGE = `query ($ci_idx: Int) {
  contents_info(where: {ci_idx: {_eq: $ci_idx}}) {
    ci_idx actor_facebook_url actor_instagram_url actor_logo_img_upload_file_url actor_youtube_sm_url actor_youtube_url
    contents_character_cd contents_type_cd multicam_type_cd start_dt end_dt open_dt quality_cd support_lang
    thum_height_img_upload_file_url thum_width_img_upload_file_url schedule_display_yn
    contents_videos { cv_idx media_url running_time thum_img_upload_file_url contents_video_type_cd contents_video_langs { lang video_title } }
    contents_langs { actor_nm caution actor_fanclub_url synopsis title lang } contents_goods { ci_idx free_yn } }
}`;

module.exports = (route) => {
  route('POST', '/graphql', async ({ req, body }) => {
    if (!authorized(req)) return [401, { errors: [{ message: 'invalid or missing JWT', extensions: { code: 'invalid-jwt' } }] }];
    const result = await run(body.query, body.variables);
    return [200, result];
  });
  // The cache answers the operation's GraphQL response ({data: …}) as the page receives it.
  route('GET', '/cache/mainpage', async ({ req }) => (authorized(req) ? [200, await run(MAIN_PAGE)] : [401, { error: 'invalid-jwt' }]));
  route('GET', '/cache/contentsdetailpage', async ({ req, query }) => {
    if (!authorized(req)) return [401, { error: 'invalid-jwt' }];
    return [200, await run(DETAIL_PAGE, { ci_idx: Number(query.ci_idx) })];
  });
};
